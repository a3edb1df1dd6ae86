package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflating list rows, and joining short strings.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Inflates the layout with the inflater of {@code parent}'s context.
     */
    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends both texts to the builder and returns the whole.
     */
    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
