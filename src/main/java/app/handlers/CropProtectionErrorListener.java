/*
 * Handles a failed crop protection request: it logs the error under the "VideoResponse" tag and
 * stops the pull-to-refresh spinner.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.CropProtectionActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class CropProtectionErrorListener implements Response.ErrorListener {

    public final CropProtectionActivity activity;

    public CropProtectionErrorListener(CropProtectionActivity a) {
        activity = a;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Refreshing is cleared whatever the error type, and nothing is shown to the user.
        RequestUtils.logError("error=", error, "VideoResponse");
        CropProtectionActivity a = activity;
        ((SwipeRefreshLayout)a.binding.swipeRefresh).setRefreshing(false);
    }
}
