/*
 * Error handler for the tag-followers screen that logs the error under the "VideoResponse" tag and
 * stops the pull-to-refresh spinner, leaving the followers list untouched.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.TagFollowersActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class TagFollowersErrorListener implements Response.ErrorListener {
    public final TagFollowersActivity activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        VolleyError volleyError2 = volleyError;
        RequestUtils.logError("error=", volleyError2, "VideoResponse");
        ((SwipeRefreshLayout) activity.binding.swipeRefreshLayout).setRefreshing(false);
    }

    public TagFollowersErrorListener(TagFollowersActivity tagFollowersActivity) {
        this.activity = tagFollowersActivity;
    }
}
