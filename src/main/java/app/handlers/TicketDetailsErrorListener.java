/*
 * On a failed ticket details request, logs the error through the shared helper and shows the
 * activity's error layout; nothing else on the screen is changed.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.TicketDetailsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class TicketDetailsErrorListener implements Response.ErrorListener {

    public final TicketDetailsActivity activity;

    public TicketDetailsErrorListener(TicketDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
        activity.binding.errorLayout.setVisibility(View.VISIBLE);
    }
}
