// Stand-in for an internal part of androidx.core / CoordinatorLayout's window-insets handling (under
// the name the app's code calls; the served libraries keep their own). Only the insets kind of
// app.ui2.ActionDispatcher names it; no screen of the app hands it insets.
// The inner part of a set of insets: whether they have been consumed.
package viewsupport;

public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
