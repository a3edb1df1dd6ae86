/*
 * Handles a failed feed request by logging the error and stopping the fragment's swipe-refresh
 * spinner, so the pull-to-refresh indicator does not keep spinning after the failure.
 */
package app.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class PostsErrorListener implements Response.ErrorListener {
   public final FeedFragment fragment;

   @Override
   public final void onErrorResponse(VolleyError error) {
      AppUtils.log("Responseerror=" + error);
      FeedFragment fragment = this.fragment;
      ((SwipeRefreshLayout)fragment.binding.swipeRefresh).setRefreshing(false);
   }

   public PostsErrorListener(FeedFragment fragment) {
      this.fragment = fragment;
   }
}
