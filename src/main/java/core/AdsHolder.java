package core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Keeps the ads that finished loading until they are shown. The rewarded ad of the subscribe
 * screen is shared (rewardedAd, set by RewardedLoadCallback); an interstitial belongs to the
 * services menu that loads it (ButtonMenuAdapter), set by InterstitialAdCallback.
 */
public final class AdsHolder {
    /** The loaded rewarded video, or null while none is ready. */
    public static RewardedAd rewardedAd;

    public final Context context;
    /** Set by the menu that loads the ad (ActionDispatcher kind 19); kept for it. */
    public Object listener;
    /** The loaded interstitial, or null while none is ready. */
    public InterstitialAd interstitialAd;

    public AdsHolder(Context context) {
        this.context = context;
    }

    public boolean isReady() {
        return interstitialAd != null;
    }

    /** Shows the loaded interstitial once; the menu loads the next one. */
    public void show() {
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.show((Activity) context);
    }
}
