package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource as an ARGB value, on every API level.
 */
public final class ColorCompat {

    private ColorCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
