/*
 * Rounded image view whose height can follow its width through a ratio, falling back to the
 * parent's measuring when no positive ratio is set.
 */
package me.brilelin.avatarview.rounded;

import android.content.Context;
import android.util.AttributeSet;

import roundedimage.RoundedImageView;


public class DynamicRoundedImageView extends RoundedImageView
{

    public DynamicRoundedImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, width 400 with ratio 0.75 gives height 300. The height spec is ignored and
        // fractions are truncated by the int cast.
        if (heightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * heightRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public double heightRatio;


    public double getHeightRatio()
    {
        return heightRatio;
    }


    public void setHeightRatio(double ratio)
    {
        // Layout is requested only when the ratio actually changes.
        if (ratio != this.heightRatio)
        {
            this.heightRatio = ratio;
            requestLayout();
        }
    }
}
