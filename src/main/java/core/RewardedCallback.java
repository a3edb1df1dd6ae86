package core;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.zendavo.Activity.SubscribeActivity;
import com.zendavo.R;

import app.util.AppUtils;

/**
 * Told when the user of the subscribe screen has watched the rewarded video to the end: the reward
 * is logged and the user is thanked. It changes no subscription state.
 */
public final class RewardedCallback implements OnUserEarnedRewardListener {
    public final SubscribeActivity activity;

    public RewardedCallback(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        Log.d("reward", "earned " + reward.getAmount() + " " + reward.getType());
        AppUtils.showToast(activity, activity.getString(R.string.start_thanks_for_watching));
    }
}
