package app.model;

/**
 * One mandi rate: the market (APMC), the commodity, its price range and the day it was reported.
 */
public final class MandiItem {

    public String market;
    public String commodity;
    public String minPrice;
    public String maxPrice;
    /** yyyy-MM-dd. */
    public String date;
}
