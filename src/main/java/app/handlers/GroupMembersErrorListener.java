/*
 * Error callback of the group members request: it logs the Volley error and stops the activity's
 * swipe refresh spinner, so the user can pull to try again.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zendavo.Activity.GroupMembersActivity;

import app.util.AppUtils;

/** A failed members request is logged and the pull-to-refresh indicator stops. */
public final class GroupMembersErrorListener implements Response.ErrorListener {
    public final GroupMembersActivity activity;

    public GroupMembersErrorListener(GroupMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AppUtils.log("Responseerror=" + error);
        activity.viewBinding.swipeRefresh.setRefreshing(false);
    }
}
