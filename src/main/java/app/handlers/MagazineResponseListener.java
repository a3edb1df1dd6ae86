/*
 * Refreshes the magazine list from the server's reply. The refresh spinner is stopped and the JSON
 * is parsed. On status "success" in any letter case, the "magazines" array replaces the contents
 * of activity.magazines, which is then handed to the adapter. Other statuses and parse errors
 * leave both the list and the adapter untouched.
 */
package app.handlers;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.MagazineActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.FeedAdapter;
import app.model.Magazine;
import app.util.AppUtils;

import java.util.ArrayList;

public final class MagazineResponseListener implements Response.Listener<String> {
    public final MagazineActivity activity;

    public MagazineResponseListener(MagazineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) activity.viewBinding.swipeRefresh;
        // Stopped first, so it ends even when parsing fails.
        swipeRefresh.setRefreshing(false);

        try {
            AppUtils.log("Responseresponse=" + response);
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            if (status.equalsIgnoreCase("success")) {
                // A missing "magazines" key throws here and leaves the old list on screen.
                JSONArray jsonArray = jsonObject.getJSONArray("magazines");

                // The list is replaced only after every item has parsed, so a failed response
                // keeps the old items.
                ArrayList<Magazine> parsed = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Log.d("response3", obj + "");
                    Magazine item = new Magazine();
                    item.title = obj.getString("title");
                    item.cover = obj.getString("cover");
                    item.url = obj.getString("url");
                    parsed.add(item);
                }
                activity.magazines.clear();
                activity.magazines.addAll(parsed);

                FeedAdapter adapter = activity.adapter;
                // The adapter gets the activity's own list object, so later changes to
                // activity.magazines show up in the adapter after the next notify.
                adapter.items = activity.magazines;
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
