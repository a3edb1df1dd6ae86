// Stand-in for an internal part of androidx.core / CoordinatorLayout's window-insets handling (under
// the name the app's code calls; the served libraries keep their own). Only the insets kind of
// app.ui2.ActionDispatcher names it; no screen of the app hands it insets.
// A CoordinatorLayout with the state its insets handling keeps: y_3 the last insets, z whether
// it draws behind the status bar.
package viewsupport;

import android.content.Context;
import android.util.AttributeSet;

import app.view.InsetsState;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public InsetsState y_3;
    public boolean z;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
