// Stand-in for OnUserEarnedRewardListener of Google Mobile Ads (play-services-ads), which can't be
// had here: it is not served and no ad can be fetched from this machine.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
