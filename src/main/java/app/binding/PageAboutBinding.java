/*
 * Holds the About page's views so callers can use typed fields instead of lookups. The caller
 * finds every view and passes it in, and the constructor only stores each one in a final field, so
 * a null argument leaves that field null for good.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of fragment_page_about: the page's description, email, phone and the rows of its social
 * links.
 */
public final class PageAboutBinding {
    public final LinearLayout rootView;
    public final TextView email;
    public final TextView fbUrl;
    public final TextView info;
    public final TextView instaUrl;
    public final LinearLayout layoutFb;
    public final LinearLayout layoutInsta;
    public final LinearLayout layoutTwitter;
    public final TextView phone;
    public final TextView twit;

    /** variant is accepted but not stored. */
    public PageAboutBinding(LinearLayout rootView, TextView email, TextView fbUrl, TextView info,
            TextView instaUrl, LinearLayout layoutFb, LinearLayout layoutInsta, LinearLayout layoutTwitter,
            TextView phone, TextView twit, int variant) {
        this.rootView = rootView;
        this.email = email;
        this.fbUrl = fbUrl;
        this.info = info;
        this.instaUrl = instaUrl;
        this.layoutFb = layoutFb;
        this.layoutInsta = layoutInsta;
        this.layoutTwitter = layoutTwitter;
        this.phone = phone;
        this.twit = twit;
    }

    /**
     * Returns rootView typed as a plain View; the LinearLayout type is still there through the
     * public rootView field.
     */
    public View root() {
        return rootView;
    }
}
