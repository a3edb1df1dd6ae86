// Stand-in for the Pluto image slider (com.opensooq.pluto), which can't be had here: the library is
// not served. It pages the items of its adapter by swipe and moves on to the next one every few
// seconds while it is shown, going round to the first after the last.
package com.opensooq.pluto;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PlutoView extends ViewPager {
    private static final long CYCLE_MILLIS = 4000;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, CYCLE_MILLIS);
        }
    };

    public PlutoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the position of this slider in the indicator. */
    public void setIndicator(PlutoIndicator indicator) {
        indicator.attach(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(advance, CYCLE_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
