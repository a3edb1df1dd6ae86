/*
 * Handles the reply to a comment request. It stops the pull-to-refresh spinner and hides the
 * progress bar, then on a "success" status asks the activity to refresh its comments at the stored
 * position.
 */
package app.handlers;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.CommentActivity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class CommentResponseListener implements Response.Listener<String> {

    public final CommentActivity activity;
    public final int position;

    public CommentResponseListener(CommentActivity activity, int position) {

        this.activity = activity;
        this.position = position;
    }

    public void onResponse(String response) {

        CommentActivity activity = this.activity;

        ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(false);
        // Both indicators are cleared before parsing, so they stop even when the body is not valid
        // JSON.
        activity.binding.progressBar.setVisibility(View.GONE);

        try {

            AppUtils.log("Responsecommentresponse="+response);

            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("status");

            // This is an exact, case-sensitive match; a missing "comments" key throws in the log
            // line below, so refreshComments is not reached.
            if (status.equals("success")) {

                AppUtils.log("message" + jobj.getString("comments"));
                activity.refreshComments(position);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }
}
