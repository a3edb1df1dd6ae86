package app.model;

/**
 * One day of the weather forecast.
 */
public final class Weather {

    /** The day, in seconds since 1970. */
    public long dt;
    /** Whole degrees, as text. */
    public String minTemp;
    public String maxTemp;
    public String description;
    public String iconUrl;
    /** Km/hr, as text. */
    public String windSpeed;
    /** A compass point such as "NE". */
    public String windDirection;
    /** Chance of rain, 0 to 1. */
    public double pop;
}
