/*
 * Turns the server's reply to a post edit into feedback on the edit screen. The JSON "status"
 * picks one of three outcomes: success shows a toast, broadcasts "refreshFeeds" and finishes;
 * "logout" clears the session; any other value toasts the server's message. The activity passed at
 * construction is the only state, and onResponse reads it once the request completes.
 */
package app.handlers;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.zendavo.Activity.EditPostActivity;
import com.zendavo.R;
import com.zendavo.Util.App;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

/**
 * Handles the reply to editing a post. The progress indicator is hidden before parsing; on success
 * the feeds are told to reload and the screen closes.
 */
public final class EditPostResponseListener implements Response.Listener<String> {
    public final EditPostActivity activity;

    public EditPostResponseListener(EditPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        EditPostActivity activity = this.activity;
        // Closing the dialog before parsing means it closes on every outcome, including a body
        // that is not JSON.
        ProgressHelper.dismiss();
        try {
            AppUtils.log("response=" + response);
            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("status");
            if (status.equalsIgnoreCase("success")) {
                AppUtils.showToast(activity, jobj.optString("message", activity.getString(R.string.post_updated)));
                // Goes through LocalBroadcastManager, so only receivers registered in this process
                // for the action "refreshFeeds" get it.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("refreshFeeds"));
                activity.finish();
            } else if (status.equalsIgnoreCase("logout")) {
                App.clearSession();
            } else {
                AppUtils.showToast(activity, jobj.optString("message", activity.getString(R.string.unable_to_upload)));
            }
        } catch (Exception e) {
            // A body that is not JSON, or one without a "status" key, lands here and shows the
            // generic upload failure.
            e.printStackTrace();
            AppUtils.showToast(activity, activity.getString(R.string.unable_to_upload));
        }
    }
}
