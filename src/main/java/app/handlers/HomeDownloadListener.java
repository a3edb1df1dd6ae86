/*
 * Handles the reply to a request made from the home screen. When the JSON status equals "success"
 * in any letter case, it sets App's FCM-updated flag through App.setFcmUpdated(true). Other
 * statuses leave the flag unchanged.
 */
package app.handlers;

import android.util.Log;

import com.zendavo.Activity.HomeActivity;
import com.zendavo.Util.App;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomeDownloadListener implements Response.Listener {
    public final HomeActivity activity;

    public HomeDownloadListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String response2 = (String) response;
        Log.d("ondownload", "response=" + response2);
        try {
            // Unparsable text or a missing status key throws JSONException, which is only printed,
            // so the flag stays as it was.
            JSONObject jsonObject = new JSONObject(response2);
            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                App.setFcmUpdated(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
