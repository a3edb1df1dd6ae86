/*
 * Fills the invite list. It stops the refresh spinner, parses the JSON reply and, on exactly
 * "success", appends a FollowState for each entry of "users" to activity.users. It then clears the
 * adapter's refreshing flag and redraws. Other statuses leave both the list and the adapter as
 * they were.
 */
package app.handlers;

import android.util.Log;

import com.zendavo.Activity.InviteGroupActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.InviteAdapter;
import app.model.FollowState;
import app.util.AppUtils;

public final class InviteGroupResponseListener implements Response.Listener<String> {
    public final InviteGroupActivity activity;

    public InviteGroupResponseListener(InviteGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        activity.viewBinding.swipeRefresh.setRefreshing(false);

        try {
            AppUtils.log("Responsecommentresponse=" + response);
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.getString("status");
            if (responseCode.equals("success")) {
                JSONArray jsonArray = jsonObject.getJSONArray("users");
                for (int count = 0; count < jsonArray.length(); count++) {
                    JSONObject obj = jsonArray.getJSONObject(count);
                    Log.d("response3", obj + "");

                    FollowState item = new FollowState();
                    item.id = obj.getInt("id");
                    item.name = obj.getString("name");
                    item.profile = obj.getString("profile");
                    item.verified = obj.getInt("verified");
                    // Any positive is_invited counts as invited; 0 or a negative value does not.
                    item.invited = obj.getInt("is_invited")>0;

                    // Appended, not replaced, so repeated loads add to the existing entries. If an
                    // entry lacks a key, getInt or getString throws; earlier entries stay, but the
                    // adapter is not redrawn and its refreshing flag is not cleared.
                    activity.users.add(item);
                }
                InviteAdapter adapter = activity.adapter;
                adapter.refreshing = false;
                adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
