/*
 * Handles the server's reply to group creation. It decodes the raw body, dismisses the progress
 * indicator, and reads the JSON status. On success it shows a toast, sets RESULT_OK and closes the
 * screen; otherwise it shows the server's message.
 */
package app.handlers;

import android.app.Activity;

import com.zendavo.Activity.CreateGroupActivity2;
import com.zendavo.R;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

import app.util.AppUtils;
import app.ui.ProgressHelper;

public final class CreateGroupResponseListener implements Response.Listener<NetworkResponse> {
    public final CreateGroupActivity2 activity;

    public CreateGroupResponseListener(CreateGroupActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(NetworkResponse response) {
        // new String(byte[]) decodes the body with the platform's default charset.
        String result = new String(response.data);
        // The indicator is dismissed before parsing, so it closes even when the body is not valid
        // JSON.
        ProgressHelper.dismiss();
        try {
        	AppUtils.log("response=" + result);
        	JSONObject jsonObject = new JSONObject(result);
        	if (jsonObject.getString("status").equalsIgnoreCase("success")) {
        	    AppUtils.showToast(this.activity, activity.getString(R.string.group_created));
                // The result is set before finish, so the launching screen receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
        		activity.finish();

        	} else {
        		// If the reply has no "message" field, optString falls back to the
        		// unable_to_upload string.
        		AppUtils.showToast(this.activity, jsonObject.optString("message", activity.getString(R.string.unable_to_upload)));
        	}
		} catch (Exception e) {
			// A body that fails to parse, or has no status, is only logged; no toast is shown and
			// the screen stays open.
			e.printStackTrace();
		}
    }
}
