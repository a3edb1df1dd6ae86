/*
 * Turns the labs reply into SoilLabItem rows for the list screen. On "success" it rebuilds the
 * activity's labs list, sets a new MultiViewAdapter over it and hides the progress bar. A parse
 * failure hides the progress bar and shows the empty text instead.
 */
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.Activity.SoilTestingLabsListActivity;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.MultiViewAdapter;
import app.model.SoilLabItem;
import app.util.AppUtils;

public final class SoilTestingLabsResponseListener2 implements Response.Listener {

    public final SoilTestingLabsListActivity activity;

    public SoilTestingLabsResponseListener2(SoilTestingLabsListActivity a) {
        activity = a;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject JSON;
        SoilTestingLabsListActivity a = activity;
        String s = (String) response;
        int i;
        AppUtils.log("cityresponse" + s);
        try {
            JSON = new JSONObject(s);
            // The match is case-sensitive. Other statuses change nothing, so the progress bar
            // stays shown.
            if(JSON.getString("status").equals("success")) {
                JSONArray labs = JSON.getJSONArray("labs");

                a.labs = new ArrayList<SoilLabItem>();
                for(i = 0; i<labs.length() ; ++i) {
                    JSON = labs.getJSONObject(i);
                    SoilLabItem item = new SoilLabItem();
                    // Every lab must carry a numeric "id" and the five text fields below. Any gap
                    // throws into the catch, which leaves labs partly filled and the previous
                    // adapter in place.
                    JSON.getInt("id");
                    item.labName = JSON.getString("lab_name");
                    item.address = JSON.getString("address");
                    item.contactPerson = JSON.getString("contact_person");
                    item.contactNo = JSON.getString("contact_no");
                    item.testName = JSON.getString("testname");
                    a.labs.add(item);
                }
                // An empty array still gets an adapter, so the list is cleared while the empty
                // text shows.
                if(a.labs.size() == 0)
                    a.binding.emptyText.setVisibility(View.VISIBLE);
                MultiViewAdapter adapter = new MultiViewAdapter(a, a.labs, 8, 0);
                ((RecyclerView)a.binding.recyclerView).setAdapter(adapter);
                // INVISIBLE keeps the bar's layout space, unlike GONE.
                a.binding.progressBar.setVisibility(View.INVISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            a.binding.progressBar.setVisibility(View.INVISIBLE);
            a.binding.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
