// Stand-in for the item-click listener AppCompat's Toolbar sets on its ActionMenuView (a private
// class in AppCompat, here under the name the app's code calls): m is the Toolbar it belongs to.
package k;

import androidx.appcompat.widget.q_2;

public class h_2 implements q_2 {
    public final Object m;

    public h_2(Object toolbar) {
        this.m = toolbar;
    }
}
