package app.model;

/**
 * One sowing-time row of a crop's details: the season, the time of sowing and the crop's duration.
 */
public final class CropTimeItem {

    public String season;
    public String time;
    public String duration;
}
