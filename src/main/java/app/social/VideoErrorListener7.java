/*
 * On a failed profile feed request, logs the error under the VideoResponse tag and stops
 * ProfileFeedFragment's swipe-refresh spinner, so the refresh indicator does not stay on after the
 * failure.
 */
package app.social;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class VideoErrorListener7 implements Response.ErrorListener {
   public final ProfileFeedFragment fragment;

   @Override
   public final void onErrorResponse(VolleyError error) {
      RequestUtils.logError("error=", error, "VideoResponse");
      ProfileFeedFragment fragment = this.fragment;
      ((SwipeRefreshLayout)fragment.binding.swipeRefresh).setRefreshing(false);
   }

   public VideoErrorListener7(ProfileFeedFragment fragment) {
      this.fragment = fragment;
   }
}
