/*
 * On a failed likes request, logs the error through RequestUtils and stops the pull-to-refresh
 * spinner; no message is shown to the user.
 */
package app.handlers;

import com.zendavo.Activity.PostLikesUserActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class PostLikesErrorListener implements Response.ErrorListener {

    public final PostLikesUserActivity activity;

    public PostLikesErrorListener(PostLikesUserActivity activity){ this.activity=activity; }

    public void onErrorResponse(VolleyError error) {

         RequestUtils.logError("error=",error,"VideoResponse");
         activity.binding.refreshLayout.setRefreshing(false);
    }
}
