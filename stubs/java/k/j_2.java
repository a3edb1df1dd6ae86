// Stand-in for an internal type of AppCompat's cascading popup menu (under the name the app's
// code calls; AppCompat keeps the real one package-private). Only TaskDispatcher's menu-hover kind
// names it, and no screen of the app opens a cascading menu.
// The popup (CascadingMenuPopup): r its handler, t the open submenus (i_2), outermost first.
package k;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final Handler r = new Handler(Looper.getMainLooper());
    public final List t = new ArrayList();
}
