// Stand-in for ChipsLayoutManager's layout placer (here under the name the app's code calls), which
// can't be had here: the library is not served. It adds every item and breaks the rows: a row ends
// when the next item would pass the right edge or the row already holds the most items allowed.
package placement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.chips.ChildIterable;
import orientation.OrientationStrategy;
import orientation.Positioner;

public final class LayoutPlacer {
    private final Positioner positioner;
    private final ChildIterable children;

    public LayoutPlacer(Positioner positioner, ChildIterable children, OrientationStrategy strategy) {
        this.positioner = positioner;
        this.children = children;
    }

    /** Lays out all items with the first row at top; returns the height of all rows. */
    public int place(RecyclerView.Recycler recycler, int itemCount, int top) {
        ChipsLayoutManager manager = (ChipsLayoutManager) children.data;
        int right = manager.getWidth() - manager.getPaddingRight();
        List<View> row = new ArrayList<>();
        int rowRight = manager.getPaddingLeft();
        int y = top;
        for (int position = 0; position < itemCount; position++) {
            View child = recycler.getViewForPosition(position);
            manager.addView(child);
            manager.measureChildWithMargins(child, 0, 0);
            int width = manager.getDecoratedMeasuredWidth(child);
            if (!row.isEmpty() && (rowRight + width > right || row.size() >= manager.w)) {
                y += positioner.layoutRow(row, y);
                row.clear();
                rowRight = manager.getPaddingLeft();
            }
            row.add(child);
            rowRight += width;
        }
        if (!row.isEmpty()) {
            y += positioner.layoutRow(row, y);
        }
        return y - top;
    }
}
