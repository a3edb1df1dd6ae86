/*
 * Fills CropsListActivity's crop list from the server's JSON reply. clearOnLoad is shared state
 * with the activity: when it is true, the listener empties the list once and resets the flag;
 * otherwise new items are appended to the ones already there. Crops whose ids are in
 * selectedCropIds come back marked as selected. Afterwards the empty view is toggled and the
 * adapter is told to redraw.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.Activity.CropsListActivity;
import com.android.volley.Response;

import app.model.CropItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CropsListResponseListener implements Response.Listener<String> {
    public final CropsListActivity activity;

    public CropsListResponseListener(CropsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        String result = response;
        ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(false);
        try {
            Log.d("Response", "followersResponse=" + result);
            JSONObject jsonObject = new JSONObject(result);
            // This status check is case-sensitive. A non-success reply leaves the list, the empty
            // view and the adapter untouched.
            if (!jsonObject.getString("status").equals("success")) {
                return;
            }
            // The flag is reset right after clearing, so the next reply appends to the list unless
            // the activity sets the flag again.
            if (activity.clearOnLoad) {
                activity.crops.clear();
                activity.clearOnLoad = false;
            }
            JSONArray array = jsonObject.getJSONArray("crops");
            // A JSONException partway through leaves the items read so far in the list, and the
            // adapter is not notified.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                CropItem crop = new CropItem();
                crop.id = object.getInt("id");
                crop.name = object.getString("name");
                crop.image = object.getString("image");
                // Selection is restored by id, so a crop chosen earlier stays checked after a
                // reload.
                if (activity.selectedCropIds.contains(crop.id)) {
                    crop.selected = true;
                }
                activity.crops.add(crop);
            }
            // The empty view depends on the whole list size, not on this reply. An empty reply
            // that is appended to existing items keeps the view hidden.
            if (activity.crops.size() == 0) {
                activity.binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.binding.emptyView.setVisibility(View.GONE);
            }
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
