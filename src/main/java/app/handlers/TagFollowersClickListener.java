/*
 * Handles the tag followers screen's buttons: kind 0 acts as back, and any other kind returns the
 * chosen followers.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import com.zendavo.Activity.TagFollowersActivity;

import app.network.ApiUrls;

public final class TagFollowersClickListener implements View.OnClickListener {
    public final int kind;
    public final TagFollowersActivity activity;

    public TagFollowersClickListener(TagFollowersActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int kind = this.kind;
        TagFollowersActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // The selection is passed back through the static ApiUrls.selectedFollowers, and
                // setResult carries no intent data, so the caller finds the followers there after
                // RESULT_OK.
                ApiUrls.selectedFollowers = activity.selectedFollowers;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
        }
    }
}
