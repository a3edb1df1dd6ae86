// Stand-in for AdListener of Google Mobile Ads (play-services-ads), which can't be had here: it is
// not served and no ad can be fetched from this machine.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
