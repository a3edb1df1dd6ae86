// Stand-in for LoadAdError of Google Mobile Ads (play-services-ads), which can't be had here: it is
// not served and no ad can be fetched from this machine.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
