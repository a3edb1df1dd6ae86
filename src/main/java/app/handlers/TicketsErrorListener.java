/*
 * On a tickets request error, logs the error and stops the swipe-refresh indicator, leaving the
 * list as it was.
 */
package app.handlers;

import com.zendavo.Activity.MyTicketsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class TicketsErrorListener implements Response.ErrorListener {
    public final MyTicketsActivity activity;

    public TicketsErrorListener(MyTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
        activity.binding.swipeRefresh.setRefreshing(false);
    }
}
