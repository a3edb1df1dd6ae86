package app.ui;

/**
 * Told which entry the user picked in an {@link ItemListDialog}.
 */
public interface ItemPickListener {
    void onItemPicked(Object item, int position);
}
