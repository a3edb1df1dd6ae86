// Stand-in for ChipsLayoutManager's scroller (here under the name the app's code calls), which
// can't be had here: the library is not served. It moves the rows, stopping at the first and the
// last row.
package orientation;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public final class Scroller {
    private final ChipsLayoutManager manager;

    public Scroller(ChipsLayoutManager manager) {
        this.manager = manager;
    }

    /** Scrolls by up to dy pixels and returns how far it went. */
    public int scrollBy(int dy) {
        int visible = manager.getHeight() - manager.getPaddingTop() - manager.getPaddingBottom();
        int max = Math.max(0, manager.contentHeight - visible);
        int target = Math.max(0, Math.min(max, manager.scrollOffset + dy));
        int scrolled = target - manager.scrollOffset;
        manager.scrollOffset = target;
        manager.offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
