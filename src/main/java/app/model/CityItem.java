package app.model;

/**
 * A state or market town of the mandi price lists.
 */
public final class CityItem {

    public String code;
    public String name;
}
