// Stand-in for AppCompat's menu presenter callback (MenuPresenter.Callback, here under the name
// the app's code calls): told when a menu closes and when a sub-menu is chosen.
package menu;

public interface MenuCallback {
    void onTabChanged(MenuModel menu, boolean allMenusAreClosing);

    /** Returns true when the callback handled the sub-menu. */
    boolean selectItem(MenuModel menu);
}
