/*
 * Composites ARGB colors with integer arithmetic and no shared state: blendColors lays a
 * translucent foreground over a background with the source-over rule, and withAlpha swaps only the
 * alpha byte.
 */
package app.color;

import android.graphics.Color;

public abstract class ColorMath {
    static {
        new ThreadLocal<>();
    }

    public static int blendColors(int fg, int bg) {
        int bgA = Color.alpha(bg);
        int fgA = Color.alpha(fg);
        // Output alpha is one minus the product of both transparencies; for example, foreground
        // alpha 128 over an opaque background gives 255.
        int outA = 255 - (255 - bgA) * (255 - fgA) / 255;
        int outR = Color.red(fg);
        int red = Color.red(bg);
        // Each channel mixes the alpha-weighted colors and divides by output alpha; a fully
        // transparent result returns 0 instead of dividing by zero.
        int outR2 = outA == 0 ? 0 : (red * bgA * (255 - fgA) + outR * 255 * fgA) / (outA * 255);
        int outG = Color.green(fg);
        int green = Color.green(bg);
        int outG2 = outA == 0 ? 0 : (green * bgA * (255 - fgA) + outG * 255 * fgA) / (outA * 255);
        int outB = Color.blue(fg);
        int blue = Color.blue(bg);
        return Color.argb(
                outA,
                outR2,
                outG2,
                outA == 0 ? 0 : (blue * bgA * (255 - fgA) + outB * 255 * fgA) / (outA * 255)
        );
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 16777215) | (alpha << 24);
    }
}
