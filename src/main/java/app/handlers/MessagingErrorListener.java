/*
 * Logs a failed messaging request and stops the swipe-refresh spinner, so the spinner does not
 * keep turning after the failure.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.MessagingActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class MessagingErrorListener implements Response.ErrorListener {
    public final MessagingActivity activity;

    public MessagingErrorListener(MessagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AppUtils.log("Responseerror=" + error);
        ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(false);
    }
}
