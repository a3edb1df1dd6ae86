package core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Keeps the rewarded ad that finished loading in AdsHolder.rewardedAd, where the subscribe screen
 * picks it up; a failed load leaves no ad there.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        AdsHolder.rewardedAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdsHolder.rewardedAd = null;
    }
}
