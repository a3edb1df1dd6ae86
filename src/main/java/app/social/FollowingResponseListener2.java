/*
 * Parses the following-list reply for ProfileFragment2 and fills its items with TaggedPerson rows.
 * It first stops the refresh spinner and hides progress. When the status is success, it clears
 * items if the fragment's loading flag is set and drops a trailing null entry. It then either
 * shows a no-followings message or appends one row per array element, and refreshes the adapter. A
 * reply whose status is not success changes nothing beyond the spinner and the progress bar.
 */
package app.social;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.R;
import com.android.volley.Response;

import app.model.TaggedPerson;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FollowingResponseListener2 implements Response.Listener {
    public final ProfileFragment2 fragment;

    public FollowingResponseListener2(ProfileFragment2 profileFragment2) {
        this.fragment = profileFragment2;
    }

    public final void onResponse(Object obj) {
        JSONObject jsonObject;
        String str = (String) obj;
        ProfileFragment2 profileFragment2 = this.fragment;
        ((SwipeRefreshLayout) profileFragment2.binding.swipeRefresh).setRefreshing(false);
        profileFragment2.binding.progress.setVisibility( View.GONE);

        try {
            Log.d("Response", "followingresponse=" + str);
            jsonObject = new JSONObject(str);
            if (jsonObject.getString("status").equals("success")) {
                // loading marks a fresh load, so the old rows are cleared and the flag is reset;
                // when it is not set, new rows are appended to those already listed.
                if (profileFragment2.loading) {
                    profileFragment2.items.clear();
                    profileFragment2.loading = false;
                }
                // A null last element is taken off before appending, so it does not end up between
                // the old and new rows.
                if (profileFragment2.items.size() > 0 && profileFragment2.items.get(profileFragment2.items.size() - 1) == null) {
                    profileFragment2.items.remove(profileFragment2.items.size() - 1);
                }
                // The following field holds the array as text, and the literal text null means
                // there are no rows.
                String string = jsonObject.getString("following");
                if (string.equalsIgnoreCase("null")) {
                    // The empty message appears only when nothing is listed; for example, a later
                    // reply of null leaves earlier rows visible.
                    if (profileFragment2.items.size() == 0) {
                        profileFragment2.binding.emptyView.setVisibility( View.VISIBLE);
                        ((TextView)  profileFragment2.binding.emptyView).setText( profileFragment2.getString( R.string.no_Followings));
                    }
                } else {

                        profileFragment2.binding.emptyView.setVisibility( View.GONE);

                    // A missing or wrongly typed field ends the loop with earlier rows kept; the
                    // adapter is still refreshed so the shown list matches items.
                    JSONArray jsonArray = new JSONArray(string);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        Log.d("response3", "" + item);
                        TaggedPerson taggedPerson = new TaggedPerson();
                        taggedPerson.id = item.getString("id");
                        taggedPerson.name = item.getString("name");
                        taggedPerson.profile = item.getString("profile");
                        taggedPerson.verified = item.getInt("verified");
                        taggedPerson.memberType = item.getString("member_type");
                        // is_following is read as an int, and any value above 0 counts as
                        // following: 1 gives true and 0 gives false.
                        taggedPerson.following = item.getInt("is_following") > 0;
                        profileFragment2.items.add(taggedPerson);
                    }
                }
                profileFragment2.adapter.refresh();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error outside the loop, such as a missing status, also ends here and still
            // refreshes the adapter.
            profileFragment2.adapter.refresh();

        }
    }
}
