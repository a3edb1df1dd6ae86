package app.api;

/**
 * Ad settings the feed reads when it requests a banner; adMode is 0 unless set.
 */
public final class AdConstants {
    public static int adMode = 0;

    private AdConstants() {
    }
}
