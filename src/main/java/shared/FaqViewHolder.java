package shared;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zendavo.Util.AppOpenManager;

import java.util.Date;

/**
 * Load callback of the app-open ad: a loaded ad is kept in the manager with the time it came, so
 * that isAdAvailable can let it expire.
 */
public final class FaqViewHolder extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public FaqViewHolder(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("AppOpenManager", "onAdFailedToLoad: " + error.getMessage());
    }
}
