/*
 * Scrolls the chips list toward a target item, then finishes with a move that lines the found
 * view's leading edge up with a value from the layout manager. d gives a unit direction from
 * comparing the target index with the anchor state's l field, and g adds the final move after the
 * base class has run. Orientation 0 works on x and left edges; any other value works on y and top
 * edges. The strategy must be a ChipsAnchorStrategy, because g casts it to reach its layout
 * manager.
 */
package app.chips;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.f1_2;
import androidx.recyclerview.widget.s0_2;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public final class AnchorSmoothScroller extends a0_2 {
    public final FaqViewHolder strategy;
    public final AnchorViewState anchorState;
    public final int anchorIndex;
    public final int orientation;
    public final int scrollDuration;

    @Override
    public final PointF d(int targetPosition) {
        AnchorViewState anchor = this.anchorState;
        switch (orientation) {
            case 0:
                // Example: anchorIndex 3 with l 7 gives (-1, 0), anchorIndex 9 gives (1, 0), and
                // an equal index also gives -1.
                return new PointF(anchorIndex <= anchor.l ? -1 : 1, 0);
            default:
                return new PointF(0, anchorIndex <= anchor.l ? -1 : 1);
        }
    }

    @Override
    public final void g(View view, f1_2 state, d1_2 action) {
        switch (orientation) {
            case 0:
                super.g(view, state, action);
                ChipsLayoutManager layoutManager = ((ChipsAnchorStrategy) strategy).layoutManager;
                int left = layoutManager.J();
                // Runs after super.g, so these are the last values given to action. Example:
                // B(view) 120 and J() 16 give dx 104, with duration 150 and a constant-speed
                // curve.
                action.b(s0_2.B(view) - left, 0, this.scrollDuration, new LinearInterpolator());
                return;
            default:
                super.g(view, state, action);
                ChipsLayoutManager layoutManager2 = ((ChipsAnchorStrategy) strategy).layoutManager;
                int topRowBound = layoutManager2.L();
                action.b(0, s0_2.F(view) - topRowBound, this.scrollDuration, new LinearInterpolator());
        }
    }

    public AnchorSmoothScroller(FaqViewHolder strategy, Context context, AnchorViewState anchorState, int anchorIndex, int orientation) {
        super(context);
        this.orientation = orientation;
        this.strategy = strategy;
        this.anchorState = anchorState;
        this.anchorIndex = anchorIndex;
        this.scrollDuration = 150;
    }
}
