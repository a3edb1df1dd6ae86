/*
 * Fills the crop spinner of the crop-protection ticket screen from a server reply. On a "success"
 * status it rebuilds the activity's cropList from the crops array. It then builds a name list
 * headed by a "select" prompt, sets it as the spinner adapter, and only then hides the loading
 * layout. The progress bar is hidden for every reply, while any other status or a JSON error
 * leaves the loading layout as it was.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zendavo.Activity.CropProtectionCreateTicketActivity;
import com.zendavo.R;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CropItem;

public final class CropProtectionCropsListener implements Response.Listener {
    public final CropProtectionCreateTicketActivity activity;

    public CropProtectionCropsListener(CropProtectionCreateTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {

        String s = (String) response;

        activity.binding.progressBar.setVisibility(View.GONE);

        try {

            Log.d("Response", "followersResponse=" + s);
            JSONObject obj = new JSONObject(s);

            if (obj.getString("status").equals("success")) {

                JSONArray crops = obj.getJSONArray("crops");

                // A fresh list replaces the old one, so repeated replies never append duplicates.
                activity.cropList = new ArrayList<>();

                for (int cropIndex = 0; cropIndex < crops.length(); cropIndex += 1) {

                    JSONObject cropObject = crops.getJSONObject(cropIndex);

                    CropItem cropItem = new CropItem();
                    // id, name and image are required. A missing one throws, leaving cropList
                    // partly filled and the spinner unchanged.
                    cropItem.id = cropObject.getInt("id");
                    cropItem.name = cropObject.getString("name");
                    cropItem.image = cropObject.getString("image");

                    activity.cropList.add(cropItem);

                }

                ArrayList<String> cropsList = new ArrayList<>();
                // The prompt shifts positions by one. With crops A and B the spinner holds Select,
                // A, B, and position 2 is cropList.get(1).
                cropsList.add(activity.getString(R.string.select));
                for (int i = 0; i < activity.cropList.size(); ++i) {
                    cropsList.add(activity.cropList.get(i).name.toString());
                }

                ArrayAdapter<String> adapterLocation = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, cropsList);
                adapterLocation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                adapterLocation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((Spinner) activity.binding.cropSpinner).setAdapter(adapterLocation);
                activity.binding.loadingLayout.setVisibility(View.GONE);

            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

}
