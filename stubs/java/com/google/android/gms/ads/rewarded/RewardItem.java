// Stand-in for RewardItem of Google Mobile Ads (play-services-ads), which can't be had here: it is
// not served and no ad can be fetched from this machine.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
