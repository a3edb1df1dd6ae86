/*
 * Handles the reply to creating a meeting. The progress dialog is dismissed first, and a reply
 * that is not JSON or has no status stops there. On "success" the server's message is shown, a
 * "refreshFeeds" local broadcast is sent and the screen closes. "logout" clears the session, and
 * any other status shows the server's message or the unable_to_upload text.
 */
package app.handlers;

import android.content.Intent;

import com.zendavo.Activity.NewMeetingActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class NewMeetingResponseListener implements Response.Listener {

    public final NewMeetingActivity activity;

    public NewMeetingResponseListener(NewMeetingActivity a) {
        activity = a;
    }

    @Override
    public final void onResponse(Object response) {
        NewMeetingActivity a = activity;
        String response2 = (String) response;
        JSONObject object;
        boolean status;
        ProgressHelper.dismiss();
        try {
            AppUtils.log("response=" + response2);
            object = new JSONObject(response2);
            // Parsing has its own try so that object and status are surely set before the branches
            // below.
            status = object.getString("status").equalsIgnoreCase("success");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if(status) {
                // "message" is required here. Without it getString throws, and the broadcast and
                // finish are skipped.
                AppUtils.showToast(a, object.getString("message"));
                Intent intent = new Intent("refreshFeeds");
                LocalBroadcastManager.getInstance(a).sendBroadcast(intent);
                a.finish();
            }
            else if(object.getString("status").equalsIgnoreCase("logout")) {
                App.clearSession();
            }
            else
                AppUtils.showToast(a, object.optString("message", a.getString(R.string.unable_to_upload)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
