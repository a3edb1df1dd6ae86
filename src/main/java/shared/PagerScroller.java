package shared;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * Scroller that NonSwipeableViewPager puts in place of the pager's own: page changes made from
 * code glide with a decelerating, fixed-length animation.
 */
public final class PagerScroller extends Scroller {

    public PagerScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 350);
    }
}
