// Stand-in for AdLoadCallback of Google Mobile Ads (play-services-ads), which can't be had here: it
// is not served and no ad can be fetched from this machine.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
