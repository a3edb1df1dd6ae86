package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendavo.R;

/**
 * App class that the shrinker merged into this library package: the view binding of the groups
 * and pages tabs (layout fragment_groups_pages). l the root FrameLayout, m the text shown when the
 * list is empty, n the progress bar, o the list, p the SwipeRefreshLayout around it, q the
 * suggestions section (hidden until suggestions arrive), r the suggestions list, s_2 the
 * suggestions title. The groups listeners name three of them: refreshLayout (p), progress (n)
 * and noDataText (m).
 */
public final class GroupsPagesBinding {
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object s_2;
    public final Object refreshLayout;
    public final Object progress;
    public final Object noDataText;

    public GroupsPagesBinding(View root, View empty, View progress, View list, View refresh, View suggestions, View suggestionsList,
            View title) {
        this.l = root;
        this.m = empty;
        this.n = progress;
        this.o = list;
        this.p = refresh;
        this.q = suggestions;
        this.r = suggestionsList;
        this.s_2 = title;
        this.refreshLayout = refresh;
        this.progress = progress;
        this.noDataText = empty;
    }

    /** Inflates the layout into parent without attaching it. */
    public static GroupsPagesBinding d(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_groups_pages, parent, false);
        int[] ids = {R.id.list_empty_text, R.id.list_progress, R.id.list_items, R.id.swipe_refresh_list, R.id.suggestions_layout,
                R.id.suggestions_list, R.id.suggestions_title};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new GroupsPagesBinding(root, views[0], views[1], views[2], views[3], views[4], views[5], views[6]);
    }
}
