// Stand-in for an internal part of androidx.core / CoordinatorLayout's window-insets handling (under
// the name the app's code calls; the served libraries keep their own). Only the insets kind of
// app.ui2.ActionDispatcher names it; no screen of the app hands it insets.
// A set of window insets (WindowInsetsCompat): its top inset and its inner part.
package app.view;

import viewsupport.InsetsImpl;

public class InsetsState {
    public final InsetsImpl impl = new InsetsImpl();
    public int top;

    public int top() {
        return top;
    }
}
