// Stand-in for AppCompat's action menu presenter (ActionMenuPresenter, here under the name the
// app's code calls; its fields are hidden in AppCompat): n the menu it shows, p the callback it
// reports to, J the id of the item whose sub-menu is open.
package androidx.appcompat.widget;

import menu.MenuCallback;
import menu.MenuModel;

public class n_2 {
    public MenuModel n;
    public MenuCallback p;
    public int J;

    public n_2(MenuModel menu, MenuCallback callback) {
        this.n = menu;
        this.p = callback;
    }
}
