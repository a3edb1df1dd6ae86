package app.ui;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

/**
 * The one modal progress dialog shown while a request runs: {@link #show} puts it up with a
 * message, {@link #dismiss} takes it down.
 */
public final class ProgressHelper {

    public static ProgressDialog dialog;

    private ProgressHelper() {
    }

    /**
     * Shows the dialog with the message; a dialog still showing is replaced.
     */
    public static void show(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Takes the dialog down; does nothing when none is showing.
     */
    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * A pulse of the view: it shrinks to {@code shrinkRatio}, swells to {@code growRatio} and
     * settles back to its size.
     */
    public static ObjectAnimator pulse(View view, float shrinkRatio, float growRatio) {
        Keyframe start = Keyframe.ofFloat(0f, 1f);
        Keyframe shrink = Keyframe.ofFloat(0.275f, shrinkRatio);
        Keyframe grow = Keyframe.ofFloat(0.69f, growRatio);
        Keyframe end = Keyframe.ofFloat(1f, 1f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe("scaleX", start, shrink, grow, end);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe("scaleY", start, shrink, grow, end);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        animator.setDuration(544);
        return animator;
    }
}
