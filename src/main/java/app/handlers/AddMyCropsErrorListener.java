/*
 * Volley error callback for the add-my-crops screen: it logs the failed request through
 * RequestUtils and stops the activity's swipe-refresh spinner, so the list stops showing a
 * pull-to-refresh in progress once the request has failed.
 */
package app.handlers;

import com.zendavo.Activity.AddMyCropsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class AddMyCropsErrorListener implements Response.ErrorListener {

    public final AddMyCropsActivity activity;

    public AddMyCropsErrorListener(AddMyCropsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
        (activity.viewBinding.swipeRefresh).setRefreshing(false);
    }
}
