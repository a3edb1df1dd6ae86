/*
 * Keeps a panel's content frame tied to its WindowDelegate: key events go to the delegate before
 * the frame's own handling, and a touch that starts more than five pixels outside the frame closes
 * the delegate's panel and is intercepted.
 */
package app.shell;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import app.resources.DrawableLoader;
import app.theme.ThemedContext;

/**
 * Content frame of a panel that hands key events to the panel's delegate
 * and closes the panel on touches that start outside it.
 */
public final class DecorFrameLayout extends ContentFrameLayout {
    public final WindowDelegate panel;

    public DecorFrameLayout(WindowDelegate panel, ThemedContext themedContext) {
        super(themedContext, null);
        this.panel = panel;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The delegate sees each key event first, and the frame's own dispatch runs only when the
        // delegate does not consume it.
        if (this.panel.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the first touch of a gesture is tested
        // against the bounds.
        if (ev.getAction() != 0) {
            return super.onInterceptTouchEvent(ev);
        } else {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // The bounds get a 5-pixel slop: on a 100x50 frame, x=104 stays inside but x=106 or
            // y=-6 counts as outside.
            if (!(x >= -5 && y >= -5 && x <= this.getWidth() + 5 && y <= this.getHeight() + 5)) {
                this.panel.closePanel(this.panel.getPanelState(0), true);
                return true;
            }
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public final void setBackgroundResource(int resid) {
        // Loads the drawable through DrawableLoader with this view's context instead of calling
        // the base method with the id.
        this.setBackgroundDrawable(DrawableLoader.getDrawable(this.getContext(), resid));
    }
}
