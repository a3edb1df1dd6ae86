package app.api;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listens to one banner of the feed. A banner that fails to load is tagged "-1", the mark the
 * feed adapter reads to leave that row empty, and is hidden at once.
 */
public final class BannerAdListener extends AdListener {
    public final AdView adView;

    public BannerAdListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adView.setTag("-1");
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).setVisibility(View.GONE);
        }
    }
}
