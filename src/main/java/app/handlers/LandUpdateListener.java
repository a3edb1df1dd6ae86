/*
 * Handles the land update reply. ProgressHelper.dismiss runs first, whatever the reply. Then, on a
 * "success" status in any letter case, the screen sets RESULT_OK, toasts the localized success
 * string and finishes.
 */
package app.handlers;

import android.app.Activity;

import com.zendavo.Activity.LandDetailsActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class LandUpdateListener implements Response.Listener {
    public final LandDetailsActivity activity;

    public LandUpdateListener(LandDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String response2 = (String) response;
        LandDetailsActivity activity = this.activity;
        ProgressHelper.dismiss();
        try {
            AppUtils.log("responseupdate=" + response2);
            JSONObject result = new JSONObject(response2);
            // Any other status leaves the screen open with no message. Parse errors and any other
            // exception are caught by the broad catch and only printed.
            if (result.getString("status").equalsIgnoreCase("success")) {
                // The result is set before finish so that the calling screen receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                String message = activity.getString(R.string.updated_successfully);
                AppUtils.showToast(activity, message);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
