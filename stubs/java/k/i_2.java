// Stand-in for an internal type of AppCompat's cascading popup menu (under the name the app's
// code calls; AppCompat keeps the real one package-private). Only TaskDispatcher's menu-hover kind
// names it, and no screen of the app opens a cascading menu.
// One open submenu of the popup (CascadingMenuInfo): b is its menu.
package k;

public class i_2 {
    public p_2 b;
}
