package app.model;

/**
 * A commodity traded at a mandi, as offered in the mandi screen's crop list.
 */
public final class CropItem2 {

    public String title;
}
