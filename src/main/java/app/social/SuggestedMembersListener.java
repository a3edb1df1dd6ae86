/*
 * Fills a list supplied by the caller with FollowState entries from a suggested members reply. It
 * holds no fragment and notifies no adapter, so redrawing is left to whatever shows the list.
 */
package app.social;

import android.util.Log;

import app.model.FollowState;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SuggestedMembersListener implements Response.Listener<String> {
    public final ArrayList friends;

    public SuggestedMembersListener(ArrayList friends) {
        this.friends = friends;
    }
    @Override
    public void onResponse(String responses) {
        final ArrayList friends = this.friends;
        try {
            Log.d("Response", "suggested=" + responses);
            final JSONObject jsonRootObject = new JSONObject(responses);
            final String status = jsonRootObject.getString("status");
            // Any other status leaves the list untouched.
            if (status.equals("success")) {
                final JSONArray jsonArray = jsonRootObject.getJSONArray("friends");
                // Cleared before parsing, unlike FriendsResponseListener. If the second of three
                // entries lacks profile, the list keeps only the first.
                friends.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Log.d("response3", "" + jsonObject);
                    final FollowState follow = new FollowState();
                    follow.id = jsonObject.getInt("id");
                    follow.name = jsonObject.getString("name");
                    follow.profile = jsonObject.getString("profile");
                    follow.memberTypeName = jsonObject.getString("member_type_name");
                    friends.add(follow);
                }
            }
        } catch (final JSONException e) {
            // The list may be left partly rebuilt, and nothing else reports the failure.
            e.printStackTrace();
        }
    }
}
