/*
 * Routes clicks on the groups get-started screen by kind: 0 acts as back, 1 moves on to
 * CreateGroupActivity2, and any other value opens LegalActivity with the groups terms title and
 * URL.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.zendavo.Activity.CreateGroupActivity2;
import com.zendavo.Activity.CreateGroupsGetStartedActivity;
import com.zendavo.Activity.LegalActivity;
import com.zendavo.R;

import app.network.ApiUrls;

public final class GroupsStartClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateGroupsGetStartedActivity activity;

    public GroupsStartClickListener(CreateGroupsGetStartedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.startActivity(new Intent(activity, CreateGroupActivity2.class));
                // Finishing right after starting the next screen removes this one from the back
                // stack, so pressing back from group creation does not return here.
                activity.finish();
                return;
            default:
                Intent intent = new Intent(activity, LegalActivity.class);
                intent.putExtra("title", activity.getString(R.string.groups_terms));
                intent.putExtra("url", ApiUrls.termsUrl);
                activity.startActivity(intent);
                return;
        }
    }
}
