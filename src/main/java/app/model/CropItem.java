package app.model;

/**
 * A crop in the crop lists; {@link #selected} marks the user's own crops in a picker.
 */
public final class CropItem {

    public int id;
    public String name;
    public String image;
    public boolean selected;
}
