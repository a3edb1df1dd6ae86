/*
 * Parses a follower search response into TaggedPerson rows on SearchResultFragment and refreshes
 * its adapter. It first stops the swipe spinner and hides the progress view, whatever the response
 * holds. Rows and the empty view change only when "status" is "success".
 */
package app.social;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.TaggedPerson;

import com.zendavo.R;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FollowersResponseListener implements Response.Listener {
    public final SearchResultFragment fragment;

    public FollowersResponseListener(SearchResultFragment searchResultFragment) {
        this.fragment = searchResultFragment;
    }

    @Override
    public final void onResponse(Object response) {
        ArrayList<TaggedPerson> items;
        String str = (String) response;
        ((SwipeRefreshLayout) this.fragment.binding.swipeRefresh).setRefreshing(false);
        this.fragment.binding.progress.setVisibility(View.GONE);
        SearchResultFragment searchResultFragment = this.fragment;
        try {
            Log.d("Response", "followersResponse=" + str);
            JSONObject resp = new JSONObject(str);
            // Any other status leaves the list and the adapter untouched.
            if (resp.getString("status").equals("success")) {
                items = searchResultFragment.items;
                // A pending reload empties the list first and clears the flag, so old rows are not
                // kept.
                if (searchResultFragment.loading) {
                    searchResultFragment.items.clear();
                    searchResultFragment.loading = false;
                }
                // A trailing null entry in the list is dropped before new rows are added.
                if (searchResultFragment.items.size() > 0 && searchResultFragment.items.get(searchResultFragment.items.size() - 1) == null) {
                    searchResultFragment.items.remove(searchResultFragment.items.size() - 1);
                }
                // getString turns a JSON null into the text "null", and that text is how an absent
                // result is detected here.
                String people = resp.getString("data");
                if (people.equalsIgnoreCase("null")) {
                    if (searchResultFragment.items.size() == 0) {
                        searchResultFragment.binding.emptyView.setVisibility(View.VISIBLE);
                        ((TextView) searchResultFragment.binding.emptyView).setText(R.string.no_result_found);
                    }
                } else {
                    // This branch empties the list again, so the list holds only this response's
                    // rows: 3 array entries give 3 rows whatever was there before.
                    searchResultFragment.items.clear();
                    searchResultFragment.binding.emptyView.setVisibility(View.GONE);
                    JSONArray jsonArray = new JSONArray(people);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject friend = jsonArray.getJSONObject(i);
                        Log.d("response3", "" + friend);
                        TaggedPerson p = new TaggedPerson();
                        p.id = friend.getString("id");
                        p.name = friend.getString("name");
                        // The keys here are photo and type, unlike the following list.
                        p.profile = friend.getString("photo");
                        p.verified = friend.getInt("verified");
                        p.memberType = friend.getString("type");

                        items.add(p);
                    }
                    searchResultFragment.adapter.loading = false;
                }
                searchResultFragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // On a parse error, rows already added stay and the adapter is still notified.
            e.printStackTrace();
            searchResultFragment.adapter.notifyDataSetChanged();
        }
    }
}
