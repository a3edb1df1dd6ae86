/*
 * Handles a failed pages request for a PagesFragment. It logs the Volley error and stops the
 * pull-to-refresh spinner, so the spinner does not keep turning after a failure.
 */
package app.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class SwipeErrorListener implements Response.ErrorListener {
   public final PagesFragment owner;
   public SwipeErrorListener(PagesFragment fragment) {
      owner = fragment;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      RequestUtils.logError("error=", error, "VideoResponse");
      ((SwipeRefreshLayout)owner.binding.p).setRefreshing(false);
   }
}
