/*
 * Parses the crop list returned by the server into the add-my-crops screen. After the
 * pull-to-refresh spinner is stopped, a reply whose status is not "success" is dropped. Otherwise
 * a refresh clears the list first and resets the activity's refresh flag, so later replies append.
 * Each crop whose id is in the activity's selected-id set is pre-marked selected, the empty view
 * is shown only when the list ends up empty, and the adapter is notified.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.zendavo.Activity.AddMyCropsActivity;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CropItem;

public final class AddMyCropsResponseListener implements Response.Listener {

    public final AddMyCropsActivity activity;

    public AddMyCropsResponseListener(AddMyCropsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response;
        AddMyCropsActivity a = activity;
        // Stopped before parsing, so the spinner ends even when the reply is rejected or
        // malformed.
        a.binding.swipeRefreshLayout.setRefreshing(false);
        try {
            Log.d("Response", "followersResponse=" + json);
            JSONObject responseObj = new JSONObject(json);
            // An unparsable body or a missing "status" key jumps to the outer catch, which leaves
            // the list and adapter untouched.
            if (!responseObj.getString("status").equals("success")) return;
            boolean isFirstPage = a.isRefresh;
            ArrayList<CropItem> list = a.cropList;
            try {
                if (isFirstPage) {
                    list.clear();
                    a.isRefresh = false;
                }
                // A missing "crops" array or a missing item field throws. Items added before the
                // failure stay in the list, and the adapter is still notified.
                JSONArray dataArray = responseObj.getJSONArray("crops");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObj = dataArray.getJSONObject(i);
                    CropItem v = new CropItem();
                    v.id = dataObj.getInt("id");
                    v.name = dataObj.getString("name");
                    v.image = dataObj.getString("image");
                    if (a.selectedCropIds.contains(v.id)) {
                        v.selected = true;
                    }
                    list.add(v);
                }
                if (list.size() == 0) {
                    a.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    a.binding.emptyView.setVisibility(View.GONE);
                }
                a.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                a.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
