/*
 * Handles a failed following-list request for ProfileFragment2 by logging the Volley error and
 * stopping the pull-to-refresh spinner; items and the other views are not touched.
 */
package app.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class FollowingErrorListener implements Response.ErrorListener {
    public final ProfileFragment2 fragment;

    public FollowingErrorListener(ProfileFragment2 profileFragment2) {
        this.fragment = profileFragment2;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        RequestUtils.logError("error=", volleyError, "VideoResponse");

        ((SwipeRefreshLayout) this.fragment.binding.swipeRefresh).setRefreshing(false);

    }
}
