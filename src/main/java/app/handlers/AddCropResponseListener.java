/*
 * Handles the server reply to an add-crop request. It dismisses the shared progress dialog, parses
 * the body as JSON, and on a "success" status returns RESULT_OK, shows a confirmation toast and
 * closes the activity.
 */
package app.handlers;

import android.app.Activity;

import com.zendavo.Activity.AddNewCropActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class AddCropResponseListener implements Response.Listener<String> {

    public final AddNewCropActivity activity;

    public AddCropResponseListener(AddNewCropActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        AddNewCropActivity activity = this.activity;

        // Dismissed before parsing, so the dialog closes even when the body turns out not to be
        // valid JSON.
        ProgressHelper.dismiss();

            try {

                AppUtils.log("responseupdate="+response);

                JSONObject jobj = new JSONObject(response);
                String status = jobj.getString("status");

                // The match ignores case, so "SUCCESS" also counts; any other status leaves the
                // activity open with no message.
                if (status.equalsIgnoreCase("success")) {

                    activity.setResult(Activity.RESULT_OK);
                    AppUtils.showToast(activity, activity.getString(R.string.added_successfully));
                    activity.finish();
                }

            } catch (Exception e) {
                // A malformed body or a missing "status" key ends up here and is only printed.
                e.printStackTrace();
            }
    }
}
