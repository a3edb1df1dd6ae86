// Stand-in for AdSize of Google Mobile Ads (play-services-ads), which can't be had here: it is not
// served and no ad can be fetched from this machine.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
