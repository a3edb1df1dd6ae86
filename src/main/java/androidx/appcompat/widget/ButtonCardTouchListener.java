package androidx.appcompat.widget;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * App class that the shrinker merged into this library package: a touch listener. Kind 1 is set on
 * each button card of ButtonMenuAdapter (a is the adapter) before its click listener; what it did
 * with the touch can't be told from the code, so it only logs the press and leaves the event to the
 * click listener.
 */
public final class ButtonCardTouchListener implements View.OnTouchListener {
    public final Object a;
    public final int kind;

    public ButtonCardTouchListener(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Log.d("ButtonCardTouchListener", "touch kind " + kind);
        }
        return false;
    }
}
