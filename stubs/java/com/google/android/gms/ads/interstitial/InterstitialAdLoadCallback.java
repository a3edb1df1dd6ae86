// Stand-in for InterstitialAdLoadCallback of Google Mobile Ads (play-services-ads), which can't be
// had here: it is not served and no ad can be fetched from this machine.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
