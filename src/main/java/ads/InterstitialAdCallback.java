package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import core.AdsHolder;

/**
 * Keeps the interstitial that finished loading in its holder, where the services menu picks it up;
 * a failed load leaves no ad there.
 */
public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final AdsHolder holder;

    public InterstitialAdCallback(AdsHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        holder.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        holder.interstitialAd = null;
    }
}
