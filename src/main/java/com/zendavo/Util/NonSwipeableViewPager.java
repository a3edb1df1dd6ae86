/*
 * A ViewPager that ignores all touch input, so pages change only from code. Its constructor uses
 * reflection to swap the pager's private scroller for a PagerScroller.
 */
package com.zendavo.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import shared.PagerScroller;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            Field mScroller;
            // If the private field is missing or inaccessible, the exception is only printed and
            // the default scroller stays in place.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            PagerScroller scroller = new PagerScroller(getContext());
            mScroller.set(this,  scroller);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    /*the methods below have been overriden to prevent the ViewPager from scrolling by swiping on the screen*/
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager never consumes a drag, so swiping does not change pages.
        return false;

    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets child views inside a page still receive their touches.
        return false;

    }


}
