/*
 * Fills the tag-followers list from one page of the followers response. The activity's followers
 * list is the shared state: a refresh empties it first, a trailing null loading placeholder is
 * removed, and parsed TaggedPerson entries are appended. People already in
 * NewPostActivity.taggedPeople come back marked selected, and the list is also published as
 * ApiUrls.tagFollowers. The adapter is redrawn only when the status is success.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.TagFollowersActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.TaggedPerson;
import app.network.ApiUrls;

public final class FollowersResponseListener implements Response.Listener {
    public final TagFollowersActivity activity;

    @Override
    public final void onResponse(Object response) {
        String response2 = (String) response;
        TagFollowersActivity tagFollowersActivitys = activity;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) tagFollowersActivitys.binding.swipeRefreshLayout;
        // The refresh spinner stops before parsing, so it stops for failed and malformed replies
        // too.
        swipeRefreshLayout.setRefreshing(false);

        try {

            Log.d("Response", "followersResponse="+response2);

            JSONObject object = new JSONObject(response2);

            if (object.getString("status").equals("success")) {

                // The isRefresh flag is reset here, so only the first successful reply after a
                // refresh clears the list.
                if (tagFollowersActivitys.isRefresh) {
                    tagFollowersActivitys.followers.clear();
                    tagFollowersActivitys.isRefresh = false;
                }

                // Drop the trailing loading placeholder
                if (tagFollowersActivitys.followers.size() > 0) {
                    // Only a null last entry is removed; a real follower in the last slot stays.
                    int position = tagFollowersActivitys.followers.size() - 1;
                    if (tagFollowersActivitys.followers.get(position) == null)
                        tagFollowersActivitys.followers.remove(position);
                }

                String followers = object.getString("followers");

                // A followers field holding the text "null" means there are no more followers; the
                // empty text appears only if nothing was loaded before.
                if (followers.equalsIgnoreCase("null")) {
                    if (tagFollowersActivitys.followers.size() == 0) {
                        tagFollowersActivitys.binding.noFollowersText.setVisibility(View.VISIBLE);
                        ((TextView) tagFollowersActivitys.binding.noFollowersText).setText(tagFollowersActivitys.getResources().getString(R.string.no_Followers));
                    }
                } else {

                    tagFollowersActivitys.binding.noFollowersText.setVisibility(View.GONE);

                    JSONArray followersArray = new JSONArray(followers);

                    for (int i=0 ; i< followersArray.length();i++) {

                        JSONObject obj = followersArray.getJSONObject(i);

                        TaggedPerson taggedPerson = new TaggedPerson();
                        taggedPerson.id = obj.getString("id");
                        taggedPerson.name = obj.getString("name");
                        taggedPerson.profile = obj.getString("profile");
                        taggedPerson.verified = obj.getInt("verified");
                        taggedPerson.memberType = obj.getString("member_type");
                        // An is_following of 1 or more means following, so 0 gives false and 2
                        // gives true.
                        taggedPerson.following = obj.getInt("is_following") > 0;

                        if (NewPostActivity.taggedPeople.contains(taggedPerson)) {
                            taggedPerson.selected = true;
                        }

                        tagFollowersActivitys.followers.add(taggedPerson);
                    }

                    // This stores a reference to the same list object, so later changes to the
                    // activity's list show through ApiUrls.tagFollowers.
                    ApiUrls.tagFollowers = tagFollowersActivitys.followers;
                }

                tagFollowersActivitys.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A bad entry stops the loop with the earlier entries already appended, and the
            // adapter is not notified.
            e.printStackTrace();
        }
    }

    public FollowersResponseListener(TagFollowersActivity tagFollowersActivity) {
        this.activity = tagFollowersActivity;
    }
}
