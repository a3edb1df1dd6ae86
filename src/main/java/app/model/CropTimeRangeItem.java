package app.model;

/**
 * One variety of a crop in the crop's details: its name, its feature and its duration.
 */
public final class CropTimeRangeItem {

    public String name;
    public String feature;
    public String duration;
}
