/*
 * Error callback of the join-requests load: it logs the Volley error and stops the activity's
 * swipe refresh spinner, so a later pull can retry.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zendavo.Activity.RequestsActivity;

import app.util.AppUtils;

/** A failed join-requests request is logged and the pull-to-refresh indicator stops. */
public final class RequestsErrorListener implements Response.ErrorListener {
    public final RequestsActivity activity;

    public RequestsErrorListener(RequestsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AppUtils.log("Responseerror=" + error);
        activity.binding.swipeRefreshLayout.setRefreshing(false);
    }
}
