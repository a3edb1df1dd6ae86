// Stand-in for AdRequest of Google Mobile Ads (play-services-ads), which can't be had here: it is
// not served and no ad can be fetched from this machine. A request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
