// Stand-in for an internal part of androidx.core / CoordinatorLayout's window-insets handling (under
// the name the app's code calls; the served libraries keep their own). Only the insets kind of
// app.ui2.ActionDispatcher names it; no screen of the app hands it insets.
// The layout params of a CoordinatorLayout child: behavior is the child's Behavior, or null.
package app.layout;

import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
