/*
 * Fills the state spinner on the soil-lab screen from a JSON reply. On a "success" status it
 * replaces the activity's stateList with a prompt entry followed by each "state" name from the
 * "states" array, then sets a ColoredSpinnerAdapter over that list.
 */
package app.handlers;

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

public final class SoilStatesResponseListener implements Response.Listener<String> {

    public final SoilTestingLabsListActivity activity;

    public SoilStatesResponseListener(SoilTestingLabsListActivity activity) {

        this.activity = activity;
    }

    public void onResponse(String response) {

        SoilTestingLabsListActivity activity = this.activity;

        try {

            AppUtils.log("response=" + response);

            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("status");

            if (status.equals("success")) {

                JSONArray jarray = jobj.getJSONArray("states");

                // A new list replaces the old one, so a repeated reply does not append duplicates;
                // other code that reads stateList sees the new instance.
                activity.stateList = new ArrayList<>();

                // The prompt sits at index 0 and server states start at index 1, so a reply with
                // two states gives a list of three; SoilLabClickListener treats selection 0 as no
                // choice.
                activity.stateList.add(activity.getString(R.string.select_state));

                // An element without "state" throws JSONException, leaving stateList with the
                // entries added so far and no adapter set.
                for (int i = 0; i < jarray.length(); i++) {

                    JSONObject jobj_day = jarray.getJSONObject(i);
                    activity.stateList.add(jobj_day.getString("state"));
                }

                ArrayAdapter<String> dataAdapter = new ColoredSpinnerAdapter(this, activity, activity.stateList, 7);

                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Spinner sItems = (Spinner) activity.binding.stateSpinner;
                sItems.setAdapter(dataAdapter);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }
}
