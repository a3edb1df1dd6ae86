/*
 * Loads a page of group members into the activity's list. It stops the pull-to-refresh spinner,
 * parses the JSON reply and, on status "success", appends one GroupMember per entry, then tells
 * the adapter to redraw. A members value of the text "null" means no entries. In that case the
 * empty-state text appears only if the list is still empty, so entries already loaded stay on
 * screen.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.GroupMembersActivity;
import com.zendavo.R;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.GroupMember;
import app.util.AppUtils;

public final class GroupMembersResponseListener implements Response.Listener<String> {
    public final GroupMembersActivity activity;

    public GroupMembersResponseListener(GroupMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        SwipeRefreshLayout swipeRefresh = activity.viewBinding.swipeRefresh;
        // Stopped before parsing, so the spinner ends even when the body fails to parse.
        swipeRefresh.setRefreshing(false);

        try {
            AppUtils.log("Responsecommentresponse=" + response);
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.getString("status");
            // The comparison is case-sensitive, so only exactly "success" is handled.
            if (responseCode.equals("success")) {
                // Read as text so the literal "null" can be checked before the value is parsed as
                // an array.
                String members = jsonObject.getString("members");
                ArrayList<GroupMember> list = activity.members;

                if (members.equalsIgnoreCase("null")) {
                    if (list.size() == 0) {
                        activity.viewBinding.emptyText.setVisibility(View.VISIBLE);
                        activity.viewBinding.emptyText.setText(activity.getString(R.string.no_members));
                    }
                } else {
                    JSONArray jsonArray = new JSONArray(members);
                    // New members are appended, never replacing existing ones. If an entry lacks a
                    // key, the entries before it stay in the list but the adapter is not notified.
                    for (int count = 0; count < jsonArray.length(); count++) {
                        JSONObject obj = jsonArray.getJSONObject(count);
                        Log.d("response3", obj + "");

                        GroupMember item = new GroupMember();
                        item.id = obj.getString("id");
                        item.userId = obj.getString("user_id");
                        item.name = obj.getString("name");
                        item.profile = obj.getString("profile");
                        list.add(item);
                    }
                    // Runs only when an array arrived; the "null" branch leaves the adapter's
                    // loading state as it is.
                    activity.adapter.clearLoading();
                }
                activity.adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
