// Stand-in for ChipsLayoutManager (com.beloo.widget:chipslayoutmanager), which can't be had here:
// it is not served. It lays the items out in rows, left to right, starting a new row when the next
// item does not fit or the row holds w items, and scrolls the rows vertically. The app sets the
// fields below itself, as the library's builder would.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import app.chips.ChildIterable;
import orientation.AnchorFactory;
import orientation.OrientationStrategy;
import orientation.Positioner;
import orientation.Scroller;
import placement.LayoutPlacer;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    /** Vertical gravity of an item inside its row (a Gravity constant), by adapter position. */
    public interface ChildGravityResolver {
        int getItemGravity(int position);
    }

    /** Whether the rows scroll. */
    public boolean v = true;
    /** Most items in one row. */
    public int w = Integer.MAX_VALUE;
    public ChildGravityResolver u;
    /** Orientation: 1 lays the items out in rows, the only layout here. */
    public int y = 1;
    public Positioner q;
    public LayoutPlacer r;
    /** The attached children, in layout order. */
    public final ChildIterable s = new ChildIterable(this, 0);
    /** The first laid-out item. */
    public AnchorViewState G = new AnchorViewState();
    public OrientationStrategy H;
    public AnchorFactory J;
    public Scroller K;

    /** How far the rows are scrolled up, in pixels. */
    public int scrollOffset;
    /** Height of all rows at the last layout. */
    public int contentHeight;

    public ChipsLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        contentHeight = r.place(recycler, state.getItemCount(), getPaddingTop() - scrollOffset) + scrollOffset;
        G = J.createAnchor(s);
    }

    @Override
    public boolean canScrollVertically() {
        return v;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = K.scrollBy(dy);
        G = J.createAnchor(s);
        return scrolled;
    }
}
