// Stand-in for AppCompat's sub-menu (androidx.appcompat.view.menu.SubMenuBuilder, here under the
// name the app's code calls): the menu opened by one item of its parent menu.
package menu;

public class SubMenuModel extends MenuModel {
    /** The parent's item that opens this sub-menu. */
    public final Item item;

    public SubMenuModel(MenuModel parent, int itemId) {
        super(parent);
        this.item = new Item(itemId);
    }

    public static final class Item {
        public final int id;

        public Item(int id) {
            this.id = id;
        }
    }
}
