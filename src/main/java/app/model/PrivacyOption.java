package app.model;

/**
 * A privacy choice for a post or group: its name, and for posts an icon and a description.
 */
public final class PrivacyOption {

    public int id;
    public String name;
    public int icon;
    public String description;

    public PrivacyOption() {
    }

    public PrivacyOption(String name, int icon, String description) {
        this.name = name;
        this.icon = icon;
        this.description = description;
    }
}
