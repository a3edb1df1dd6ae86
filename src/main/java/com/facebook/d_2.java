package com.facebook;

import android.view.View;

/**
 * App class that the shrinker merged into this library package: one view holder for two layouts.
 * The root is m and the four child views follow in constructor order as n, o, p_3 and q, typed as
 * Object so each caller casts them to its layout's view classes.
 *
 * - kind 6, suggested-page row: m root LinearLayout, n followers text, o page title, p_3 page type,
 *   q profile picture.
 * - kind 7, followers-suggestions screen: m root FrameLayout, n no-data text, o progress bar,
 *   p_3 list, q pull-to-refresh layout.
 */
public final class d_2 {
    public final int kind;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p_3;
    public final Object q;
    /** Kind 7 names of n, o and q, as the suggestions listeners call them. */
    public final Object emptyText;
    public final Object progressBar;
    public final Object swipeRefresh;
    public final Object swipeRefreshLayout;

    public d_2(Object root, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.m = root;
        this.n = first;
        this.o = second;
        this.p_3 = third;
        this.q = fourth;
        this.emptyText = first;
        this.progressBar = second;
        this.swipeRefresh = fourth;
        this.swipeRefreshLayout = fourth;
    }

    /** The root view. */
    public final View f() {
        return (View) this.m;
    }
}
