/*
 * Clips the image to a rounded rectangle only when a positive radius is set. setCornerRadius
 * stores the radius and redraws only when it changes. onDraw then rebuilds the path over the whole
 * view and lets ImageView draw inside the clip.
 */
package roundedimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView whose content is clipped to a rectangle with rounded corners. */
public class RoundedImageView extends AppCompatImageView {

    public float cornerRadius;
    /**
     * The path and rectangle are reused, so a draw creates no new objects.
     */
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Radius in pixels; 0 draws square corners. */
    public void setCornerRadius(float radius) {
        if (radius != cornerRadius) {
            cornerRadius = radius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius draws with no clip.
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving and restoring keeps the clip from carrying over to later drawing on this canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
