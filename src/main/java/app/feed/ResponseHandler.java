/*
 * Handles the server reply to a request made for a FeedController. The raw bytes become a string
 * and the progress dialog is dismissed first, so it closes even when the reply can't be parsed.
 * The JSON status then decides what happens.
 */
package app.feed;

import android.content.Context;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class ResponseHandler implements Response.Listener {
    public final FeedController owner;

    @Override
    public final void onResponse(Object o) {
        final NetworkResponse networkResponse = (NetworkResponse) o;

        // new String(bytes) decodes with the platform default charset.
        final String s = new String(networkResponse.data);
        ProgressHelper.dismiss();
        try {
            AppUtils.log("response=" + s);
            final JSONObject jsonObject = new JSONObject(s);
            // success ends quietly and logout clears the session. Any other status shows the
            // reply's message, or the unable-to-upload string when there is none. A missing status
            // or bad JSON is only printed.
            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                return;
            }
            if (jsonObject.getString("status").equalsIgnoreCase("logout")) {
                App.clearSession();
                return;
            }
            final Context context = this.owner.context;
            AppUtils.showToast(context, jsonObject.optString("message", context.getString(R.string.unable_to_upload)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ResponseHandler(FeedController feedController) {
        super();
        this.owner = feedController;
    }
}
