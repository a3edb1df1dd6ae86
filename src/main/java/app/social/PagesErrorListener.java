/*
 * Handles a failed PagesRequest for PagesFragment. It logs the error and turns off the refresh
 * indicator of the SwipeRefreshLayout in the fragment's binding, which fetchPages turns on.
 */
package app.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.RequestUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PagesErrorListener implements Response.ErrorListener {
    public final PagesFragment owner;

    public PagesErrorListener(PagesFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
        ((SwipeRefreshLayout) owner.binding.p).setRefreshing(false);
    }
}
