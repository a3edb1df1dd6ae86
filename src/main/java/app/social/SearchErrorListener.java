/*
 * Handles failures of the search request: it logs the Volley error and ends the pull-to-refresh
 * spinner of SearchResultFragment.
 */
package app.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class SearchErrorListener implements Response.ErrorListener {
    public final SearchResultFragment fragment;

    public SearchErrorListener(SearchResultFragment searchResultFragment) {
        this.fragment = searchResultFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The spinner is stopped after logging, whatever kind of error arrived.
        RequestUtils.logError("error=", volleyError, "VideoResponse");
        ((SwipeRefreshLayout) this.fragment.binding.swipeRefresh).setRefreshing(false);
    }
}
