package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.compat.ColorCompat;

/**
 * Colours and runtime permissions read through the support library.
 */
public final class ColorResources {

    /** Lock the support library takes while it reads themed resources. */
    public static final Object lock = new Object();

    private ColorResources() {
    }

    public static int getColor(Context context, int colorRes) {
        return ColorCompat.getColor(context, colorRes);
    }

    /**
     * PackageManager.PERMISSION_GRANTED (0) when the permission is held.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
