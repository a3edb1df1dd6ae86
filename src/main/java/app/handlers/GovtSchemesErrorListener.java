/*
 * Handles a failed government-schemes request by logging the error and stopping the swipe refresh
 * spinner. The list stays as it was, and the user can pull to refresh again.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.GovtSchemesActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class GovtSchemesErrorListener implements Response.ErrorListener {
    public final GovtSchemesActivity activity;

    public GovtSchemesErrorListener(GovtSchemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.log("Responseerror=" + error);
        ((SwipeRefreshLayout) activity.binding.swipeRefreshLayout).setRefreshing(false);
    }
}
