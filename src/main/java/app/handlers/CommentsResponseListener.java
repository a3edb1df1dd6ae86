/*
 * Handles the server's reply to a comments fetch for CommentActivity by appending parsed comments
 * to the activity's list and redrawing its adapter. The swipe-refresh spinner is stopped before
 * any parsing. The body must be a JSON object whose "status" is "success" and whose "comments" is
 * either the text null or a JSON array held as a string. Any other status leaves the list alone
 * and skips the redraw. A malformed body is only printed.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.CommentActivity;
import com.android.volley.Response;

import app.model.Comment;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.util.AppUtils;

public final class CommentsResponseListener implements Response.Listener {
    public final CommentActivity activity;

    public CommentsResponseListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast assumes the request delivers its body as a String. Any other type throws
        // ClassCastException before the spinner is stopped.
        String body = (String) response;
        ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(false);

        try {
            AppUtils.log("Responsecommentresponse="+ body);
            JSONObject json=new JSONObject(body);
            String status = json.getString("status");

            if (status.equals("success")) {
                String str = json.getString("comments");

                // "comments" holds the text null when there is nothing to add. The empty view
                // appears only if no comments were loaded before, so an empty later page keeps the
                // earlier comments on screen.
                if (str.equalsIgnoreCase("null")) {
                    if (activity.comments.size() == 0) {
                        activity.binding.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The array arrives as a string inside the JSON, so it is parsed a second
                    // time. Comments are appended and never replace existing ones, so starting
                    // over means clearing activity.comments before the request.
                    JSONArray jarray = new JSONArray(str);
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        Log.d("response3", "" + object);
                        // Each getInt/getString throws if its key is missing, which ends the loop.
                        // Items added before that stay in the list, but clearLoading is not
                        // called.
                        int post_id = object.getInt("id");
                        int verify = object.getInt("verified");
                        int user_id = object.getInt("user_id");
                        String name = object.getString("name");
                        String time = object.getString("creation_date");
                        String comment = object.getString("comment");
                        String profile = object.getString("profile");
                        Comment cm = new Comment(name, time, comment, profile);
                        activity.comments.add(cm);
                    }
                    // Reached only after every item in the array has been appended.
                    activity.adapter.clearLoading();

                }
                // Runs for both the null case and the array case, so the empty-view branch also
                // redraws the list.
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
