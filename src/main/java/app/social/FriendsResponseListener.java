/*
 * Parses a friends reply for ProfileFragment into FollowState entries and swaps them into
 * followersList. When the list is non-empty it reveals the suggested friends section, then
 * refreshes followersAdapter. A non-success status or any JSON error leaves the list, the section
 * and the adapter untouched.
 */
package app.social;

import android.util.Log;
import android.view.View;

import app.model.FollowState;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class FriendsResponseListener implements Response.Listener<String> {
    public final ProfileFragment owner;

    public FriendsResponseListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String responses) {

        try {
            Log.d("Response", "suggested=" + responses);
            final JSONObject jsonRootObject = new JSONObject(responses);
            final String status = jsonRootObject.getString("status");
            if (status.equals("success")) {
                // A missing friends array throws here, before anything has changed.
                final JSONArray jsonArray = jsonRootObject.getJSONArray("friends");
                // Replaced only after "friends" is present and every entry parses, so a bad
                // reply keeps the old list.
                final List<FollowState> parsed = new ArrayList<FollowState>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Log.d("response3", "" + jsonObject);
                    final FollowState follow = new FollowState();
                    // Each entry needs all four fields. A missing one throws, leaving the list
                    // and the adapter as they were.
                    follow.id = jsonObject.getInt("id");
                    follow.name = jsonObject.getString("name");
                    follow.profile = jsonObject.getString("profile");
                    follow.memberTypeName = jsonObject.getString("member_type_name");
                    parsed.add(follow);
                }
                owner.followersList.clear();
                owner.followersList.addAll(parsed);
                // The section is only ever shown here, never hidden, so an empty reply leaves its
                // visibility as it was.
                if (owner.followersList.size() > 0) {
                    owner.viewBinding.suggestedFriendsLayout.setVisibility(View.VISIBLE);
                }
                // Runs on every successful parse, including a reply with no entries.
                owner.followersAdapter.notifyDataSetChanged();
            }
        } catch (final JSONException e) {
            // The error is only printed; the user sees no message and the previous list stays.
            e.printStackTrace();
        }
    }
}
