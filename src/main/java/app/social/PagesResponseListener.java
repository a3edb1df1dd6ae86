/*
 * Fills a list handed in by the caller, in place, with PageInfo entries parsed from a pages reply;
 * nothing here tells an adapter that the list changed.
 */
package app.social;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.PageInfo;

public final class PagesResponseListener implements Response.Listener<String> {

    public final ArrayList items;
    public PagesResponseListener(final ArrayList mObject) {
        this.items = mObject;
    }

    @Override
    public final void onResponse(String str) {

            try {
                Log.d("Response", "suggested=" + str);
                JSONObject jsonObject = new JSONObject(str);
                String status = jsonObject.getString("status");
                if (status.equals("success")) {

                    JSONArray jsonArray = jsonObject.getJSONArray("pages");
                    // The list is cleared before parsing, so a missing field partway through
                    // leaves only the entries added before it. A non-success status leaves the
                    // list untouched.
                    items.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Log.d("response3", "" + object);
                        PageInfo obj = new PageInfo();
                        obj.id = object.getInt("id");
                        obj.name = object.getString("page_name");
                        obj.logo = object.getString("logo");
                        obj.category = object.getString("cat_name");
                        obj.followers = object.getString("followers");
                        // Unlike PagesListResponseListener, this also requires "cover_img", and a
                        // reply without it throws.
                        obj.coverImg = object.getString("cover_img");
                        items.add(obj);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

    }
}
