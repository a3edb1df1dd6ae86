// Stand-in for an internal type of AppCompat's cascading popup menu (under the name the app's
// code calls; AppCompat keeps the real one package-private). Only TaskDispatcher's menu-hover kind
// names it, and no screen of the app opens a cascading menu.
// A menu item (MenuItemImpl).
package k;

public class r_2 {
}
