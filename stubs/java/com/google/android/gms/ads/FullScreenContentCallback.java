// Stand-in for FullScreenContentCallback of Google Mobile Ads (play-services-ads), which can't be
// had here: it is not served and no ad can be fetched from this machine. No full-screen ad is ever
// shown here, so nothing calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
