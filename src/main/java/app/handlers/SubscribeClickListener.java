/*
 * Shares one click listener across the subscription screen's buttons, with index choosing the
 * action. 0 shows a held rewarded ad, 1 acts as Back, 2 buys the primary plan and any other value
 * buys the secondary plan; each purchase falls back to the plan picker when its plan is null.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.SubscribeActivity;
import com.zendavo.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import core.AdsHolder;
import app.network.ApiUrls;
import core.RewardedCallback;
import core.RewardedLoadCallback;
import app.util.AppUtils;

public final class SubscribeClickListener implements View.OnClickListener {
    public final int index;
    public final SubscribeActivity activity;

    public SubscribeClickListener(SubscribeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SubscribeActivity activity = this.activity;
        switch (index) {
            case 0:
                RewardedAd mRewardedAd = AdsHolder.rewardedAd;
                // With no ad held, the user only gets the loading toast.
                if (mRewardedAd == null) {
                    AppUtils.showToast(activity, activity.getString(R.string.video_is_loading));
                } else {
                    mRewardedAd.show(activity, new RewardedCallback(activity));
                    // The ad is cleared after show because a RewardedAd object is single-use. The
                    // load started next is what can refill the holder.
                    AdsHolder.rewardedAd = null;
                    RewardedAd.load(activity, ApiUrls.rewardedAdUnitId, new AdRequest.Builder().build(), new RewardedLoadCallback());
                }
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                if (activity.primaryPlan != null) {
                    activity.startPurchase(activity.primaryPlan);
                } else {
                    activity.showPlanPicker();
                }
                break;
            default:
                if (activity.secondaryPlan != null) {
                    activity.startPurchase(activity.secondaryPlan);
                } else {
                    activity.showPlanPicker();
                }
                break;
        }
    }
}
