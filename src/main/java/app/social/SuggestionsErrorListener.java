/*
 * Handles failures of VideoRequest: it logs the Volley error and stops the swipe-refresh spinner
 * of FollowersSuggestionsFragment.
 */
package app.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class SuggestionsErrorListener implements Response.ErrorListener {
    public final FollowersSuggestionsFragment fragment;

    public SuggestionsErrorListener(FollowersSuggestionsFragment followersSuggestionsFragment) {
        this.fragment = followersSuggestionsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The spinner is stopped after logging, whatever kind of error arrived, so the refresh
        // indicator does not keep running.
        RequestUtils.logError("error=", volleyError, "VideoResponse");
        ((SwipeRefreshLayout) this.fragment.binding.swipeRefreshLayout).setRefreshing(false);
    }
}
