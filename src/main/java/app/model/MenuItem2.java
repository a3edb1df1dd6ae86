package app.model;

/**
 * An entry of a menu: its title and icon.
 */
public final class MenuItem2 {

    public final String title;
    public final int iconRes;

    public MenuItem2(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
