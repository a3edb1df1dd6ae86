/*
 * Handles the reply to a page edit. It dismisses the progress dialog and parses the raw response
 * bytes as JSON. On status "success" in any letter case, it shows a confirmation toast, sets
 * RESULT_OK and closes the activity. Any other status shows a toast and keeps the screen open.
 */
package app.handlers;

import android.app.Activity;

import com.zendavo.Activity.EditPageActivity;
import com.zendavo.R;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;
import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class EditPageResponseListener2 implements Response.Listener {
    public final EditPageActivity activity;

    public EditPageResponseListener2(EditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The listener expects a NetworkResponse. new String(byte[]) decodes with the platform
        // default charset, which on Android is UTF-8.
        NetworkResponse response1=(NetworkResponse) response;
        String resultResponse = new String(response1.data);
        // Dismissed before parsing, so the dialog closes even when the body is not valid JSON.
        ProgressHelper.dismiss();
        try {
            AppUtils.log("response="+resultResponse);
            JSONObject result=new JSONObject(resultResponse);

            String code = result.getString("status");
            if (code.equalsIgnoreCase("success")) {
                AppUtils.showToast(activity, activity.getString(R.string.page_edited));
                // RESULT_OK tells the screen that started this one that the edit went through. It
                // has to be set before finish() to reach that screen.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                // Falls back to unable_to_update when the server sends no "message". On a parse
                // error the screen stays open and unable_to_update is shown.
                AppUtils.showToast(activity, result.optString("message", activity.getString(R.string.unable_to_update)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, activity.getString(R.string.unable_to_update));
        }
    }
}
