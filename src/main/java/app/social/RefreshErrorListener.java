/*
 * Handles a failed groups request for GroupsFragment by logging the Volley error and stopping the
 * pull-to-refresh spinner; progress, the empty text and groupList are left unchanged.
 */
package app.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class RefreshErrorListener implements Response.ErrorListener {
    public final GroupsFragment fragment;

    public RefreshErrorListener(GroupsFragment groupsFragment) {
        this.fragment = groupsFragment;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        RequestUtils.logError("error=", volleyError, "VideoResponse");

        ((SwipeRefreshLayout) this.fragment.binding.refreshLayout).setRefreshing(false);

    }
}
