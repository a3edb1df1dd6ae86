/*
 * Handles the server reply to a blog request. After closing the shared progress dialog it parses
 * the JSON body, and only a "success" status, in any letter case, shows the request-added toast
 * and finishes the screen.
 */
package app.handlers;

import com.zendavo.Activity.BlogRequestActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class BlogRequestResponseListener implements Response.Listener<String> {
    public final BlogRequestActivity activity;
    public BlogRequestResponseListener(BlogRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        BlogRequestActivity activity = this.activity;
        ProgressHelper.dismiss();
        // A body that is not JSON or has no "status" throws into the catch, which only prints the
        // trace and leaves the screen open.
        try {
            AppUtils.log("responseupdate=" + response);
            JSONObject obj = new JSONObject(response);
            boolean status = obj.getString("status").equalsIgnoreCase("success");
            if (status) {
                AppUtils.showToast(activity, activity.getString(R.string.request_added));
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
