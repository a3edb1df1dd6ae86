/*
 * Handles the reply to a post report. It closes the activity's own progress dialog; a status of
 * exactly "success" then shows the reported toast and finishes the screen, while any other status
 * shows the failure toast and keeps the screen open.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import com.zendavo.Activity.ReportActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportPostResponseListener implements Response.Listener<String> {
    public final ReportActivity activity;
    public ReportPostResponseListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        ReportActivity activity = this.activity;
        Log.d("register", "response=" + response);
        activity.progressDialog.dismiss();
        try {
            JSONObject obj = new JSONObject(response);
            // Unlike the other response listeners, this comparison is case-sensitive, so "Success"
            // counts as a failure.
            if (obj.getString("status").equals("success")) {
                Toast.makeText(activity.getApplicationContext(), R.string.post_has_been_reported, Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                Toast.makeText(activity.getApplicationContext(), R.string.unable_to_report_post, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
