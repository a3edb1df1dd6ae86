/*
 * Gives every item the same gap: half the horizontal spacing on the left and right, and half the
 * vertical spacing above and below.
 */
package app.chips;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;
    public SpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        // Integer halving: a spacing of 9 gives 4 per side, so two neighbours end up 8 apart and
        // the odd unit is lost.
        final int horizontalSpacing = this.horizontalSpacing / 2;
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing / 2;
    }

}
