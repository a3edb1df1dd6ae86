/*
 * Holds final references to the views of one card layout (a root frame, an icon, a badge, a body
 * container, and title and subtitle texts), each set once by the constructor from its matching
 * argument.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CardViews {
    public final LinearLayout body;
    public final ImageView badge;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    public final FrameLayout root;

    public CardViews(FrameLayout root, ImageView icon, LinearLayout body, TextView title, ImageView badge, TextView subtitle, int variant) {
        this.root = root;
        this.icon = icon;
        this.body = body;
        this.title = title;
        this.badge = badge;
        this.subtitle = subtitle;
    }
}
