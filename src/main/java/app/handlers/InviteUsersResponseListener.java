/*
 * Parses the invite page's user list response, turns each user into a FollowState on the
 * activity's list and then redraws the adapter. The refresh spinner stops first, whatever the
 * outcome. Only a "status" of "success" touches the list; any other status leaves the list and
 * adapter as they were.
 */
package app.handlers;

import android.util.Log;

import com.zendavo.Activity.InvitePageActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.FollowState;
import app.util.AppUtils;

public final class InviteUsersResponseListener implements Response.Listener {
    public final InvitePageActivity activity;

    public InviteUsersResponseListener(InvitePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object t) {
        String response = (String) t;
        InvitePageActivity a = activity;

        // Stopped before parsing, so an unreadable body does not leave the spinner running.
        a.binding.swipeRefreshLayout.setRefreshing(false);
        try {
            AppUtils.log("Responsecommentresponse=" + response);

            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getString("status").equals("success")) {
                JSONArray usersArray = jsonObject.getJSONArray("users");

                // Users are appended; the list is not cleared here.
                for (int j = 0; j < usersArray.length(); j++) {
                    JSONObject usersDetails = usersArray.getJSONObject(j);
                    Log.d("response3", "" + usersDetails);
                    FollowState followInfo = new FollowState();
                    followInfo.id = usersDetails.getInt("id");
                    followInfo.name = usersDetails.getString("name");
                    followInfo.profile = usersDetails.getString("profile");
                    followInfo.verified = usersDetails.getInt("verified");
                    // Any positive count marks the user as invited; zero or a negative value does
                    // not.
                    int isInvited = usersDetails.getInt("is_invited");

                    if (isInvited > 0) {
                        followInfo.invited = true;
                    } else {
                        followInfo.invited = false;
                    }

                    (a).userList.add(followInfo);
                }
                a.adapter.refreshing = false;
                a.adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            // A missing field throws mid-loop; users added before it stay in the list, but the
            // adapter is not notified.
            e.printStackTrace();

        }

    }
}
