/*
 * Static one-line helpers that either write a single field of a BitmapFactory.Options or
 * Configuration object or forward one value to a MenuItem setter. Each helper stands alone, with
 * no shared state and no required call order. The caller's object is changed in place, and nothing
 * is returned.
 */
package app.compat;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.PorterDuff;
import android.view.MenuItem;

/**
 * The class is abstract and has only static members, so callers use it through the class name and
 * never create an instance.
 */
public abstract class BitmapMenuCompat {
    public static void clearColorSpace(BitmapFactory.Options options) {
        // Setting outColorSpace to null wipes the color space that a decode reported into these
        // options, so any later reader of the field sees null.
        options.outColorSpace = null;
    }

    public static void setAlphabeticShortcut(MenuItem item, char shortcut, int modifiers) {
        item.setAlphabeticShortcut(shortcut, modifiers);
    }

    public static void setContentDescription(MenuItem item, CharSequence description) {
        item.setContentDescription(description);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        // Clears the bitmap config that a decode reported, in the same way as the color-space
        // field above.
        options.outConfig = null;
    }

    public static void setColorMode(Configuration configuration, int mode) {
        // colorMode is a packed bit field; this assignment replaces the whole value rather than
        // setting single bits.
        configuration.colorMode = mode;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // A null preferred color space leaves the color space of later decodes with these options
        // to the platform.
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setNumericShortcut(MenuItem item, char shortcut, int modifiers) {
        item.setNumericShortcut(shortcut, modifiers);
    }

    public static void setIconTintList(MenuItem item, ColorStateList tint) {
        item.setIconTintList(tint);
    }

    public static void setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        item.setIconTintMode(tintMode);
    }

    public static void setTooltipText(MenuItem item, CharSequence tooltipText) {
        item.setTooltipText(tooltipText);
    }
}
