package app.model;

/**
 * A district of the mandi price lists.
 */
public final class DistrictItem {

    public String code;
    public String name;
}
