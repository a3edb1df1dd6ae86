/*
 * Answers scroll questions and creates scrollers for a chips layout along the axis chosen by mode:
 * 0 is horizontal, any other value is vertical. Each can-scroll check first refreshes the
 * BorderViews held by the base class. It then compares the first and last positions and the edge
 * views against the layout manager's limits. The factory and offsetChildren pass the same axis
 * choice on to AnchorSmoothScroller and to the layout manager's U or V.
 */
package app.chips;

import android.content.Context;

import androidx.recyclerview.widget.s0_2;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import layout.BorderViews;

public final class ChipsAnchorStrategy extends FaqViewHolder {
    public final int mode;
    public final ChipsLayoutManager layoutManager;
    public ChipsAnchorStrategy(ChipsLayoutManager parent, layout.RowsState rowsState, ChipsLayoutManager layoutManager, int mode) {
        super(parent, rowsState, layoutManager);
        this.mode = mode;
        // The field holds the first argument; the third is only handed to the base constructor.
        this.layoutManager = parent;
    }

    @Override
    public final boolean canScrollHorizontally() {
        boolean result;
        switch (mode) {
            case 0:
                BorderViews anchor = (BorderViews) borderViews;
                // Runs before minPosition, maxPosition and the edge views are read below.
                anchor.findBorderViews();
                if (layoutManager.w() <= 0) {
                    result = false;
                    break;
                }
                else {
                    int left = s0_2.B(anchor.leftView);
                    int right = s0_2.E(anchor.rightView);
                    // Scrolling is possible only if something lies outside: min not 0, max not G()
                    // - 1, left edge before J(), or right edge past o - K(); even then the answer
                    // is layoutManager.v. Example: min 0, max G() - 1, left 16 with J() 16 and
                    // right 700 with o - K() 704 give false.
                    result = anchor.minPosition != 0 || anchor.maxPosition != layoutManager.G() - 1 || left < layoutManager.J() || right > layoutManager.o - layoutManager.K() ? layoutManager.v : false;
                    break;
                }
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public final boolean canScrollVertically() {
        boolean result;
        switch (mode) {
            case 0:
                result = false;
                break;
            default:
                BorderViews anchor = (BorderViews) this.borderViews;
                anchor.findBorderViews();
                if (layoutManager.w() <= 0) {
                    result = false;
                    break;
                }
                else {
                    int top = s0_2.F(anchor.topView);
                    int bottom = s0_2.z(anchor.bottomView);
                    // Same test on y, with L() as the top limit and p - I() as the bottom one.
                    result = anchor.minPosition != 0 || anchor.maxPosition != layoutManager.G() -1 || top < layoutManager.L() || bottom > layoutManager.p - layoutManager.I() ? layoutManager.v : false;
                    break;
                }
        }
        return result;
    }

    @Override
    public final AnchorSmoothScroller createSmoothScroller(Context context, int targetPosition, AnchorViewState targetViewState) {
        AnchorSmoothScroller result;
        switch (mode) {
            case 0:
                result = new AnchorSmoothScroller(this, context, targetViewState, targetPosition, 0);
                break;
            default:
                result = new AnchorSmoothScroller(this, context, targetViewState, targetPosition, 1);
        }
        return result;
    }

    @Override
    public final void offsetChildren(int dx) {
        switch (mode) {
            case 0:
                layoutManager.U(dx);
                return;
            default:
                layoutManager.V(dx);
        }
    }
}
