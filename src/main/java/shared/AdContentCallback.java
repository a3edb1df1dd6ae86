package shared;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zendavo.Util.AppOpenManager;

/**
 * Full-screen callback of a shown app-open ad: while the ad is on screen the manager shows no
 * other; once it is dismissed the used ad is dropped and the next one is loaded.
 */
public final class AdContentCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;
    /** Kind of ad shown; AppOpenManager passes 1 for its app-open ad. */
    public final int kind;

    public AdContentCallback(AppOpenManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
