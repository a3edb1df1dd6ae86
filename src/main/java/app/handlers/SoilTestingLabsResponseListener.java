/*
 * Handles the district list reply for the soil testing labs screen. On success it rebuilds the
 * activity's district list, with a localized select-district prompt first and then each district
 * name in server order. The list is then bound to the spinner through ColoredSpinnerAdapter in
 * mode 5, where the prompt row is gray and cannot be selected.
 */
package app.handlers;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zendavo.Activity.SoilTestingLabsListActivity;
import com.zendavo.R;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class SoilTestingLabsResponseListener implements Response.Listener {

    public final SoilTestingLabsListActivity activity;

    public SoilTestingLabsResponseListener(SoilTestingLabsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        SoilTestingLabsListActivity activity = this.activity;
        String body = (String) response;
        AppUtils.log("cityresponse" + body);
        try {
            JSONObject responseObject = new JSONObject(body);
            if (responseObject.getString("status").equals("success")) {
                JSONArray districtArray = responseObject.getJSONArray("districts");
                // Each reply starts a fresh list, so repeated replies do not pile up districts.
                activity.districts = new ArrayList();
                activity.districts.add(activity.getString(R.string.select_district));

                for (int i = 0; i < districtArray.length(); ++i) {
                    JSONObject districtObject = districtArray.getJSONObject(i);
                    activity.districts.add(districtObject.getString("district"));
                }

                // For example, three districts give four rows: the prompt at position 0 and the
                // names at positions 1 to 3.
                ArrayAdapter spinnerAdapter = new ColoredSpinnerAdapter(this, activity, activity.districts, 5);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((Spinner)activity.viewBinding.spinner).setAdapter(spinnerAdapter);
                // The progress bar stays visible when the status is not success and is hidden only
                // here or on a JSON error.
                activity.viewBinding.progressBar.setVisibility(View.INVISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.viewBinding.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
