/*
 * A SwipeRefreshLayout that stops claiming a gesture once it turns horizontal. It stores the down
 * position in startX and compares each move against the system touch slop. Past the slop it
 * declines to intercept, leaving the gesture with the children.
 */
package com.zendavo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    public final int touchSlop;
    public float startX;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaled slop is the pixel distance a touch may move before it counts as a drag.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // Horizontal drags beyond the touch slop are left to the children
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.startX = MotionEvent.obtain(ev).getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Only sideways distance counts. With a slop of 8px, a 12px sideways move returns
                // false, while a move within the slop falls through to the parent's logic.
                float x = Math.abs(ev.getX() - this.startX);
                if (x > (float) this.touchSlop) {
                    return false;
                }
            }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
