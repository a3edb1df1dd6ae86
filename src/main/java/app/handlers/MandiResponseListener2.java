/*
 * Turns the mandi crop-list reply, a JSON array of objects with id and title, into the activity's
 * crops list and the titles shown in the crop spinner. It then clicks the search button so results
 * load for the spinner's current selection.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.zendavo.Activity.MandiActivity;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.CropItem2;

public final class MandiResponseListener2 implements Response.Listener {
    public final MandiActivity activity;

    public MandiResponseListener2(MandiActivity mandiActivity) {
        this.activity = mandiActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MandiActivity mandiActivity = this.activity;
        // The progress bar is hidden before parsing, so it disappears even when the reply is
        // malformed.
        mandiActivity.binding.progressBar.setVisibility(View.GONE);
        Log.d("response3", "response=" + response);
        try {
            JSONArray jSONArray = new JSONArray(response);
            // A new list replaces crops, while cropTitles is cleared and refilled, keeping the
            // same list object that the new adapter is built over.
            mandiActivity.crops = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                CropItem2 cropsModel = new CropItem2();
                jSONObject.getString("id");
                cropsModel.title = jSONObject.getString("title");
                mandiActivity.crops.add(cropsModel);
            }
            mandiActivity.cropTitles.clear();
            for (int i2 = 0; i2 < mandiActivity.crops.size(); i2++) {
                mandiActivity.cropTitles.add(((CropItem2) mandiActivity.crops.get(i2)).title.toString());
            }
            MandiActivity mandiActivity2 = mandiActivity;
            ColoredSpinnerAdapter arrayAdapter = new ColoredSpinnerAdapter(this, mandiActivity, mandiActivity2.cropTitles, 3);
            arrayAdapter.setDropDownViewResource(17367049);
            mandiActivity.binding.cropSpinner.setAdapter(arrayAdapter);
            // performClick runs the search button's listener directly, so the first search starts
            // without user input.
            mandiActivity.binding.searchButton.performClick();
        } catch (Exception e) {
            // A failure part-way leaves crops partly filled and the spinner unchanged.
            e.printStackTrace();
        }
    }
}
