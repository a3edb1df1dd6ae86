// Stand-in for ChipsLayoutManager's positioner (here under the name the app's code calls), which
// can't be had here: the library is not served. It places one row of measured children side by
// side, each moved down inside the row as its gravity asks.
package orientation;

import android.view.Gravity;
import android.view.View;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

import java.util.List;

public final class Positioner {
    private final ChipsLayoutManager manager;

    public Positioner(ChipsLayoutManager manager) {
        this.manager = manager;
    }

    /** Lays out the row with its top at top and returns the row's height. */
    public int layoutRow(List<View> row, int top) {
        int height = 0;
        for (View child : row) {
            height = Math.max(height, manager.getDecoratedMeasuredHeight(child));
        }
        int left = manager.getPaddingLeft();
        for (View child : row) {
            int width = manager.getDecoratedMeasuredWidth(child);
            int childHeight = manager.getDecoratedMeasuredHeight(child);
            int gravity = manager.u == null ? Gravity.TOP : manager.u.getItemGravity(manager.getPosition(child));
            int offset;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL:
                    offset = (height - childHeight) / 2;
                    break;
                case Gravity.BOTTOM:
                    offset = height - childHeight;
                    break;
                default:
                    offset = 0;
                    break;
            }
            manager.layoutDecoratedWithMargins(child, left, top + offset, left + width, top + offset + childHeight);
            left += width;
        }
        return height;
    }
}
