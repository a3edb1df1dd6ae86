/*
 * Parses a friend-suggestion response into TaggedPerson rows on FollowersSuggestionsFragment and
 * notifies its adapter. The swipe spinner and progress bar are hidden before parsing, whatever the
 * response holds. Rows and the empty text change only when "status" is "success". Rows read from
 * the "friends" array also carry a following flag.
 */
package app.social;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.TaggedPerson;

import com.zendavo.R;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FollowingResponseListener implements Response.Listener {
    public final FollowersSuggestionsFragment fragment;

    public FollowingResponseListener(FollowersSuggestionsFragment followersSuggestionsFragment) {
        this.fragment = followersSuggestionsFragment;
    }

    @Override
    public final void onResponse(Object response) {
        ArrayList<TaggedPerson> items;
        String str = (String) response;
        ((SwipeRefreshLayout) this.fragment.binding.swipeRefresh).setRefreshing(false);
        ((ProgressBar) this.fragment.binding.progressBar).setVisibility(View.GONE);
        FollowersSuggestionsFragment friendsFragment = this.fragment;
        try {
            Log.d("Response", "followingresponse=" + str);

            JSONObject resp = new JSONObject(str);
            // Any other status leaves the list and the adapter untouched.
            if (resp.getString("status").equals("success")) {
                items = friendsFragment.items;
                // A pending reload empties the list and clears the flag. Otherwise new rows are
                // appended after the existing ones.
                if (friendsFragment.loading) {
                    friendsFragment.items.clear();
                    friendsFragment.loading = false;
                }
                // A trailing null entry is removed first, so appended rows follow the last real
                // person.
                if (friendsFragment.items.size() > 0 && friendsFragment.items.get(friendsFragment.items.size() - 1) == null) {
                    friendsFragment.items.remove(friendsFragment.items.size() - 1);
                }
                // getString returns a JSON null under "friends" as the text "null". The empty text
                // is then shown only if no rows remain, so a null answer after earlier rows keeps
                // those rows visible.
                String people = resp.getString("friends");
                if (people.equalsIgnoreCase("null")) {
                    if (friendsFragment.items.size() == 0) {
                        ((TextView) friendsFragment.binding.emptyText).setVisibility(View.VISIBLE);
                        ((TextView) friendsFragment.binding.emptyText).setText(R.string.no_suggestions_for_now);
                    }
                } else {
                    ((TextView) friendsFragment.binding.emptyText).setVisibility(View.GONE);
                    JSONArray jsonArray = new JSONArray(people);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject friend = jsonArray.getJSONObject(i);
                        Log.d("response3", "" + friend);
                        TaggedPerson p = new TaggedPerson();
                        p.id = friend.getString("id");
                        p.name = friend.getString("name");
                        // The keys here are profile and member_type, unlike photo and type in the
                        // follower listener.
                        p.profile = friend.getString("profile");
                        p.verified = friend.getInt("verified");
                        p.memberType = friend.getString("member_type");
                        // is_following is optional and defaults to 0. The other keys are required,
                        // and a missing one stops the loop, keeping earlier rows, which the adapter
                        // is then notified of.
                        p.following = friend.optInt("is_following", 0) > 0;

                        // Unlike the follower listener, adapter.loading is left as it was.
                        items.add(p);

                    }
                }
                friendsFragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            friendsFragment.adapter.notifyDataSetChanged();
        }
    }
}
