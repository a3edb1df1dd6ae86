package app.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

/**
 * Error callback for the groups list request: it logs the failure under the "VideoResponse" tag
 * and turns off the fragment's refresh indicator so the user can pull again.
 */
public final class GroupsRefreshErrorListener implements Response.ErrorListener {
    public final GroupsFragment owner;

    public GroupsRefreshErrorListener(final GroupsFragment mObject) {
        this.owner = mObject;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final GroupsFragment mFragment = owner;
        RequestUtils.logError("error=" , error, "VideoResponse");
        ((SwipeRefreshLayout) mFragment.binding.p).setRefreshing(false);
    }

}
