/*
 * Handles the reply to a new-post upload after dismissing the progress dialog, branching on the
 * JSON status. On success it shows the server message, broadcasts "refreshFeeds" locally and
 * closes the activity. On "logout" it clears the session. Any other status shows the server
 * message or a default upload-failed text.
 */
package app.handlers;

import android.content.Intent;

import com.zendavo.Activity.NewPostActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.Response;

import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class NewPostResponseListener implements Response.Listener<String> {

    public final NewPostActivity activity;

    public NewPostResponseListener(NewPostActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(String response) {

        NewPostActivity activity = this.activity;

        ProgressHelper.dismiss();

        try {

            AppUtils.log("response="+response);

            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("status");
            if (status.equalsIgnoreCase("success")) {

                AppUtils.showToast(activity, jobj.getString("message"));
                // Sent through LocalBroadcastManager, so only receivers registered in this process
                // for "refreshFeeds" receive it.
                Intent returnIntent = new Intent("refreshFeeds");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(returnIntent);
                activity.finish();
            } else if (jobj.getString("status").equalsIgnoreCase("logout")) {

                // The activity stays open here and no toast is shown.
                App.clearSession();
            } else {

                // The resource text is used only when the reply has no "message" key.
                String message = jobj.optString("message", activity.getString(R.string.unable_to_upload));
                AppUtils.showToast(activity, message);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
