/*
 * Handles the server reply for an upload from the post details screen. The raw bytes are parsed as
 * JSON, and the "status" value, compared without case, picks success, logout or failure.
 */
package app.handlers;

import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

import app.util.AppUtils;
import app.ui.ProgressHelper;

public final class PostDetailsResponseListener implements Response.Listener {

    public final PostDetailsActivity activity;

    public PostDetailsResponseListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a NetworkResponse, since its raw data is read directly.
        String json = new String(((NetworkResponse) response).data);
        ProgressHelper.dismiss();
        try {
            AppUtils.log("response=" + json);
            JSONObject responseObj = new JSONObject(json);
            if (responseObj.getString("status").equalsIgnoreCase("success")) {
                // nothing to do on success
            } else if (responseObj.getString("status").equalsIgnoreCase("logout")) {
                // A "logout" status clears the stored session.
                App.clearSession();
            } else {
                PostDetailsActivity a = activity;
                // Uses the server's message when present, else the localized upload-failure
                // string.
                AppUtils.showToast(a, responseObj.optString("message", a.getString(R.string.unable_to_upload)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
