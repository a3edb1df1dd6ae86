/*
 * Fills the district spinner of the mandi screen from a districts reply. On success it rebuilds
 * districtList with a prompt entry first, refreshes districtNames to match, and installs a
 * ColoredSpinnerAdapter on the district spinner. The progress view is hidden on success, on
 * another status, and on a JSON error.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.zendavo.Activity.MandiActivity;
import com.zendavo.R;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.DistrictItem;
import app.util.AppUtils;

public final class MandiCityResponseListener implements Response.Listener {
    public final MandiActivity activity;

    public MandiCityResponseListener(MandiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        AppUtils.log("cityresponse" + s);
        try {
            JSONObject obj = new JSONObject(s);

            // Compared case-sensitively. On any other status the progress view is hidden.
            if (obj.getString("status").equals("success")) {

                JSONArray array = obj.getJSONArray("districts");
                // Replaced rather than cleared, so a new reply never keeps districts from an
                // earlier one.
                activity.districtList = new ArrayList<>();
                // Entry 0 is the "select district" prompt, as in the state list.
                DistrictItem prompt = new DistrictItem();
                // With three districts in the reply the list holds four entries, and spinner
                // position 2 is the second district.
                prompt.code = "0";
                prompt.name = activity.getString(R.string.select_district);
                activity.districtList.add(prompt);
                for (int i = 0; i < array.length(); i++) {

                    JSONObject object = array.getJSONObject(i);
                    Log.d("response3", "" + object);
                    DistrictItem item = new DistrictItem();
                    // Both keys are required. A missing one throws, leaving districtList partly
                    // built and the spinner not updated.
                    item.code = object.getString("district_code");
                    item.name = object.getString("district_name");
                    activity.districtList.add(item);
                }

                // districtNames is cleared first, so it matches districtList position for position.
                activity.districtNames.clear();
                for (int i = 0; i < activity.districtList.size(); i++) {
                    activity.districtNames.add(activity.districtList.get(i).name.toString());
                }

                // The adapter is given the districtNames list itself, just refilled above.
                ArrayAdapter cropAdapter = new ColoredSpinnerAdapter(this, activity, activity.districtNames, 2);
                cropAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.binding.districtSpinner.setAdapter(cropAdapter);

                activity.binding.progressView.setVisibility(View.INVISIBLE);

            } else {
                activity.binding.progressView.setVisibility(View.INVISIBLE);
            }


        } catch (JSONException e) {
            e.printStackTrace();

            activity.binding.progressView.setVisibility(View.INVISIBLE);
        }
    }
}
