package app.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Starting point of an image crop, and reading its result.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static ImagePickerBuilder cropActivity(Uri source) {
        return new ImagePickerBuilder(source);
    }

    /**
     * The cropped image the crop screen returned; without one the result carries an error.
     */
    public static ImageResult getActivityResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return new ImageResult(null, new IllegalStateException("no cropped image returned"));
        }
        return new ImageResult(uri, null);
    }
}
