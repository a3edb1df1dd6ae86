// Stand-in for OnInitializationCompleteListener of Google Mobile Ads (play-services-ads), which
// can't be had here: it is not served and no ad can be fetched from this machine.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
