package androidx.appcompat.widget;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * App class that the shrinker merged into this library package: one view holder for several
 * layouts. It holds a root view and up to seven child views, all typed as Object, so every caller
 * casts a field to the view class its layout has.
 *
 * Field use per layout:
 * - home feed (seven-view constructor): l root LinearLayout, o cancel icon, p profile progress,
 *   q profile-complete layout, n progress text, r list, s pull-to-refresh layout.
 * - kind 7, queries list: l root FrameLayout, o list, p loading layout, q progress, r reload button,
 *   s reload layout, m reload message.
 * - kind 8, posts feed: l root FrameLayout, n no-posts view, o profile picture, p list,
 *   q pull-to-refresh layout, r typewriter text, s write-post card.
 * - kind 9, drawer header and any other kind: the seven values in order as m to s.
 */
public final class a3_2 {
    public final int kind;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object s;
    /** Kind 7 names of s and m (reload layout and message), as the queries error listener calls them. */
    public Object errorLayout;
    public Object errorText;
    /** Kind 8: the pull-to-refresh layout (q) and the no-posts view (n), by the names the posts listeners use. */
    public Object swipeRefresh;
    public Object emptyView;

    public a3_2(LinearLayout root, Object cancelIcon, Object progress, Object completeLayout,
                Object progressText, Object list, Object refreshLayout) {
        this.kind = -1;
        this.l = root;
        this.m = null;
        this.n = progressText;
        this.o = cancelIcon;
        this.p = progress;
        this.q = completeLayout;
        this.r = list;
        this.s = refreshLayout;
    }

    public a3_2(Object first, Object second, Object third, Object fourth, Object fifth,
                Object sixth, Object seventh, int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.l = first;
                this.m = seventh;
                this.n = null;
                this.o = second;
                this.p = third;
                this.q = fourth;
                this.r = fifth;
                this.s = sixth;
                break;
            case 8:
                this.l = first;
                this.m = null;
                this.n = second;
                this.o = third;
                this.p = fourth;
                this.q = fifth;
                this.r = sixth;
                this.s = seventh;
                break;
            default:
                this.l = null;
                this.m = first;
                this.n = second;
                this.o = third;
                this.p = fourth;
                this.q = fifth;
                this.r = sixth;
                this.s = seventh;
                break;
        }
        this.errorLayout = this.s;
        this.errorText = this.m;
        this.swipeRefresh = this.q;
        this.emptyView = this.n;
    }

    /** Root of a FrameLayout-rooted layout (kinds 7 and 8). */
    public final FrameLayout f() {
        return (FrameLayout) this.l;
    }

    /** Root of the home feed layout, which is a LinearLayout. */
    public final LinearLayout g() {
        return (LinearLayout) this.l;
    }
}
