/*
 * Handles a failed magazine request by logging it through RequestUtils.logError with the
 * "VideoResponse" tag and stopping the pull-to-refresh spinner. The list stays as it was.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.MagazineActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class MagazineErrorListener implements Response.ErrorListener {
    public final MagazineActivity activity;

    public MagazineErrorListener(MagazineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
        ((SwipeRefreshLayout) activity.viewBinding.swipeRefresh).setRefreshing(false);
    }
}
