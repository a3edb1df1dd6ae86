// Stand-in for AppCompat's menu model (androidx.appcompat.view.menu.MenuBuilder, here under the
// name the app's code calls; AppCompat keeps the members used here hidden): a menu that may sit
// inside a parent menu and can be closed.
package menu;

public class MenuModel {
    private final MenuModel parent;
    public boolean open = true;

    public MenuModel(MenuModel parent) {
        this.parent = parent;
    }

    /** The outermost menu this one belongs to (itself when it has no parent). */
    public MenuModel getRootMenu() {
        return parent == null ? this : parent.getRootMenu();
    }

    /** Closes the menu; allMenusAreClosing tells that its parents close too. */
    public void close(boolean allMenusAreClosing) {
        open = false;
    }
}
