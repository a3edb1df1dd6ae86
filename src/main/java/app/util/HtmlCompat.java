package app.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * HTML text for a TextView, on every API level.
 */
public final class HtmlCompat {

    private HtmlCompat() {
    }

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
