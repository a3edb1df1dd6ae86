/*
 * Parses a pages reply into ProfileFragment's followingList, then shows the pages section and
 * refreshes suggestedFriendsAdapter. Only a "success" status changes anything; a parse failure is
 * logged with its exception and leaves the old list in place.
 */
package app.social;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.model.PageInfo;

public final class PagesListResponseListener implements Response.Listener<String> {

    public final ProfileFragment owner;
    public PagesListResponseListener(final ProfileFragment mObject) {
        this.owner = mObject;
    }

    @Override
    public final void onResponse(String str) {
        final ProfileFragment mFragment = owner;
        try {

            Log.d("Response", "suggested=" + str);
            JSONObject jsonObject = new JSONObject(str);

            String status = jsonObject.getString("status");

            if (status.equals("success")) {

                JSONArray jsonArray = jsonObject.getJSONArray("pages");

                // Entries go into a local list first, so a bad entry anywhere throws before
                // followingList is cleared.
                List<PageInfo> pages = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Log.d("response3", "" + object);
                    PageInfo obj = new PageInfo();
                    obj.id = object.getInt("id");
                    obj.name = object.getString("page_name");
                    obj.logo = object.getString("logo");
                    obj.category = object.getString("cat_name");
                    // followers is kept as a string, unlike id, so a non-numeric count is
                    // accepted.
                    obj.followers = object.getString("followers");

                    pages.add(obj);
                }
                mFragment.followingList.clear();
                mFragment.followingList.addAll(pages);
                // The section is shown when at least one page arrives but is never hidden here, so
                // an empty reply leaves it as it was.
                if (mFragment.followingList.size() > 0) {
                    mFragment.viewBinding.suggestedPagesLayout.setVisibility(View.VISIBLE);
                }
                mFragment.suggestedFriendsAdapter.notifyDataSetChanged();
            }


        } catch (JSONException e) {
            Log.e("Response", "Failed to parse pages list", e);
        }

    }
}
