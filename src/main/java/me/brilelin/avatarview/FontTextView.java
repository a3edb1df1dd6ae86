/*
 * Text view that loads a typeface from an asset path, taken either from a layout attribute when
 * inflated or from setFont at runtime.
 */
package me.brilelin.avatarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import styleable.AttributeIds;

public class FontTextView extends TextView {
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no attributes are read and no asset is loaded.
        if (isInEditMode()) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, AttributeIds.attrs);
        // Index 1 of AttributeIds.attrs holds the asset path. It is null when unset, and the
        // default typeface then stays.
        String customFont = ta.getString(1);
        ta.recycle();
        if (customFont != null) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), customFont));
        }
    }

    /**
     * A null path is ignored and the current typeface is kept.
     */
    public void setFont(String font) {
        if (font != null) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), font));
        }
    }
}
