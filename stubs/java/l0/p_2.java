// Stand-in for the accessibility action command of androidx.core (AccessibilityViewCommand, under
// the name the app's code calls): c(view) performs the action and tells whether it was handled.
package l0;

import android.view.View;

public interface p_2 {
    boolean c(View view);
}
