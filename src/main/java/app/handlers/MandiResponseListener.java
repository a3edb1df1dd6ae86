/*
 * Fills the market screen's state spinner from the server's list of states. A "success" reply
 * replaces the activity's states list with a placeholder entry followed by one CityItem per state.
 * It then rebuilds the parallel stateNames list and sets a new ColoredSpinnerAdapter over it.
 */
package app.handlers;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.zendavo.Activity.MandiActivity;
import com.zendavo.R;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CityItem;
import app.util.AppUtils;

public final class MandiResponseListener implements Response.Listener {

    public final MandiActivity activity;

    public MandiResponseListener(MandiActivity a) {
        activity = a;
    }

    @Override
    public final void onResponse(Object response) {
        MandiActivity a = activity;
        String response2 = (String) response;
        CityItem city;
        try {
            int i;
            AppUtils.log("response=" + response2);
            JSONObject object = new JSONObject(response2);
            String JSON = object.getString("status");
            // The match is exact and case-sensitive. Any other status leaves states and the
            // spinner as they were.
            if(!JSON.equals("success"))
                return;

            JSONArray arr = object.getJSONArray("states");
            a.states = new ArrayList<CityItem>();
            // The placeholder with code "0" sits at index 0, so real states start at position 1.
            // Example: a reply with two states gives states a size of 3 and spinner rows
            // select_state, first state, second state.
            city = new CityItem();
            city.code = "0";
            city.name = a.getString(R.string.select_state);
            a.states.add(city);

            for(i = 0; i<arr.length() ; ++i) {
                object = arr.getJSONObject(i);
                Log.d("response3", ""+object);
                city = new CityItem();
                // Each entry needs both "code" and "state". A missing one throws into the catch
                // after states has already been replaced, and the spinner is not updated.
                city.code = object.getString("code");
                city.name = object.getString("state");
                a.states.add(city);
            }

            i = a.states.size();
            ArrayList<String> arr2 = a.stateNames;
            // stateNames is cleared first and filled in the same order as states, so spinner
            // position i matches states.get(i) even when two replies arrive.
            arr2.clear();
            for(int j=0; j<i ; ++j)
                arr2.add(((CityItem)a.states.get(j)).name.toString());

            ArrayAdapter<String> dataAdapter = new ColoredSpinnerAdapter(MandiResponseListener.this, a, arr2, 1);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            a.binding.stateSpinner.setAdapter(dataAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }
}
