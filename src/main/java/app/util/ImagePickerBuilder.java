package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Options for cropping one picked image, and the intent that opens the crop screen with them.
 */
public final class ImagePickerBuilder {

    public static final String ACTION_CROP = "com.android.camera.action.CROP";

    public final Uri source;
    /** Guideline mode of the crop screen (1 or 2, as the callers pass it). */
    public int mode;
    public boolean fixedRatio;
    public boolean allowRotation;

    public ImagePickerBuilder(Uri source) {
        this.source = source;
    }

    /**
     * Back to the default options: free ratio, no rotation, mode 0.
     */
    public void prepare() {
        mode = 0;
        fixedRatio = false;
        allowRotation = false;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Keeps the crop square when true.
     */
    public void setFixedRatio(boolean fixedRatio) {
        this.fixedRatio = fixedRatio;
    }

    public void setAllowRotation(boolean allowRotation) {
        this.allowRotation = allowRotation;
    }

    /**
     * The intent that crops {@link #source}; the cropped image comes back as the result's data.
     */
    public Intent getIntent(Context context) {
        Intent intent = new Intent(ACTION_CROP);
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("guidelines", mode);
        intent.putExtra("rotate", allowRotation);
        if (fixedRatio) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("return-data", false);
        return intent;
    }
}
