/*
 * Parses a pages reply for PagesFragment into PageInfo entries and replaces owner.pages with them.
 * When any exist it shows the LinearLayout in the owner's binding, then refreshes friendsAdapter,
 * which is built over pages. A non-success status or any JSON error changes nothing.
 */
package app.social;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.model.PageInfo;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class PagesResponseListener2 implements Response.Listener<String> {
    public final PagesFragment owner;

    public PagesResponseListener2(PagesFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onResponse(String responses) {

        try {
            Log.d("Response", "suggested=" + responses);
            final JSONObject jsonRootObject = new JSONObject(responses);
            final String status = jsonRootObject.getString("status");
            if (status.equals("success")) {
                // A missing pages array throws here, before any state changes.
                final JSONArray jsonArray = jsonRootObject.getJSONArray("pages");
                final ArrayList<PageInfo> parsed = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Log.d("response3", "" + jsonObject);
                    final PageInfo pageInfo = new PageInfo();
                    // Server keys differ from the field names: page_name, cat_name and cover_img
                    // map to name, category and coverImg. followers is kept as a string, so a
                    // numeric 12 is stored as the text 12.
                    pageInfo.id = jsonObject.getInt("id");
                    pageInfo.name = jsonObject.getString("page_name");
                    pageInfo.logo = jsonObject.getString("logo");
                    pageInfo.category = jsonObject.getString("cat_name");
                    pageInfo.followers = jsonObject.getString("followers");
                    pageInfo.coverImg = jsonObject.getString("cover_img");
                    parsed.add(pageInfo);
                }
                // Replaced only once every entry parses, so a missing array or field leaves the
                // previous pages in place.
                owner.pages.clear();
                owner.pages.addAll(parsed);
                // This only ever shows the layout, so an empty reply leaves its visibility
                // unchanged.
                if (owner.pages.size() > 0) {
                    ((LinearLayout) owner.binding.q).setVisibility(View.VISIBLE);
                }
                owner.friendsAdapter.notifyDataSetChanged();
            }
        } catch (final JSONException e) {
            // The error is only printed, with no message shown to the user.
            e.printStackTrace();
        }
    }
}
