// Stand-in for androidx.fragment's SpecialEffectsController.Operation.State.from(View) (internal to
// the library, here under the name app.shell.ReceiverBinding calls), with the states as R8 numbers
// them: 1 removed, 2 visible, 3 gone, 4 invisible.
package app.support;

import android.view.View;

public final class ViewStates {
    private ViewStates() {
    }

    /** The state of the view: a fully transparent visible view counts as invisible. */
    public static int stateOf(View view) {
        if (view.getAlpha() == 0f && view.getVisibility() == View.VISIBLE) {
            return 4;
        }
        switch (view.getVisibility()) {
            case View.VISIBLE:
                return 2;
            case View.INVISIBLE:
                return 4;
            case View.GONE:
                return 3;
            default:
                throw new IllegalArgumentException("Unknown visibility " + view.getVisibility());
        }
    }
}
