/*
 * A TextView that starts out bold and darkens its background while pressed. The constructor keeps
 * the typeface family from XML and adds bold. Touch events only tint and restore the background,
 * then pass on to the TextView for normal click handling.
 */
package com.zendavo.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ApproidsTextViewBold extends TextView {

    public ApproidsTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public void setBold(boolean bold) {
        if (bold) {
            // Passing null uses the default family, so toggling bold off and on does not bring
            // back the family set in XML.
            setTypeface(null, Typeface.BOLD);
        } else {
            setTypeface(null);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The translucent black filter with SRC_ATOP darkens only the background's drawn
                // pixels; it stays until an up or cancel event clears it.
                getBackground().setColorFilter(0x33000000, PorterDuff.Mode.SRC_ATOP);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getBackground().clearColorFilter();
                invalidate();
                break;
        }
        return super.onTouchEvent(ev);
    }
}
