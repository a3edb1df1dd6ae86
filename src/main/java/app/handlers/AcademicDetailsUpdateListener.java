/*
 * Handles the server reply to an academic-details update. When the JSON "status" is "success" in
 * any letter case, it returns RESULT_OK, shows a confirmation toast and closes the screen; any
 * other status leaves the screen open with no message.
 */
package app.handlers;

import android.app.Activity;

import com.zendavo.Activity.AcademicDetailsActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class AcademicDetailsUpdateListener implements Response.Listener<String> {
    public final AcademicDetailsActivity activity;
    public AcademicDetailsUpdateListener(AcademicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        AcademicDetailsActivity activity = this.activity;
        // Runs before parsing, so the dialog also closes when the body is not JSON and the catch
        // below takes over.
        ProgressHelper.dismiss();
        try {
            AppUtils.log("responseupdate=" + response);
            JSONObject obj = new JSONObject(response);
            boolean status = obj.getString("status").equalsIgnoreCase("success");
            if (status) {
                activity.setResult(Activity.RESULT_OK);
                AppUtils.showToast(activity, activity.getString(R.string.updated_successfully));
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
