/*
 * On a failed crops-list request, logs the Volley error through RequestUtils and stops the
 * pull-to-refresh spinner so the user can pull again.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.CropsListActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class CropsListErrorListener implements Response.ErrorListener {
    public final CropsListActivity activity;
    public CropsListErrorListener(CropsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CropsListActivity activity = this.activity;
        RequestUtils.logError("error=", error, "VideoResponse");
        // The binding field is cast, so the activity's layout must bind swipeRefresh to a
        // SwipeRefreshLayout.
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) activity.viewBinding.swipeRefresh;
        swipeRefreshLayout.setRefreshing(false);
    }
}
