// Stand-in for an internal part of androidx.core / CoordinatorLayout's window-insets handling (under
// the name the app's code calls; the served libraries keep their own). Only the insets kind of
// app.ui2.ActionDispatcher names it; no screen of the app hands it insets.
// Told the insets a view receives; returns the insets it leaves.
package viewsupport;

import android.view.View;

import app.view.InsetsState;

public interface InsetsListener {
    InsetsState onApplyWindowInsets(View v, InsetsState insets);
}
