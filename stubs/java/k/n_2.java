// Stand-in for AppCompat's MenuBuilder.Callback (under the name the app's code calls; it takes the
// menu stand-in k.p_2): p when an item of the menu is chosen (true if handled), s when the menu
// changes mode.
package k;

import android.view.MenuItem;

public interface n_2 {
    boolean p(p_2 menu, MenuItem item);

    void s(p_2 menu);
}
