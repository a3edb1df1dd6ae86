// Stand-in for an internal type of AppCompat's cascading popup menu (under the name the app's
// code calls; AppCompat keeps the real one package-private). Only TaskDispatcher's menu-hover kind
// names it, and no screen of the app opens a cascading menu.
// The hover listener of the popup's items (MenuItemHoverListener): b on enter, e on exit.
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface o1_2 {
    void b(k.p_2 menu, k.r_2 item);

    void e(k.p_2 menu, MenuItem item);
}
