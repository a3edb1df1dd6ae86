/*
 * Handles the reply to an OTP request. It hides the progress dialog first, then shows the server's
 * message as a toast.
 */
package app.handlers;

import com.zendavo.Activity.OTPActivity;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class OtpResponseListener2 implements Response.Listener {
    public final OTPActivity activity;

    public OtpResponseListener2(OTPActivity oTPActivity) {
        this.activity = oTPActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        ProgressHelper.dismiss();
        try {
            boolean success = false;
            AppUtils.log("responseotp=" + response);
            JSONObject jSONObject = new JSONObject(response);
            // Status is compared ignoring case to set success. Both branches show the same
            // message, so the outcome is a toast either way.
            if (jSONObject.getString("status").equalsIgnoreCase("success")) {
                success = true;
            }
            OTPActivity oTPActivity = this.activity;
            if (success) {
                AppUtils.showToast(oTPActivity, jSONObject.optString("message"));
            } else {
                AppUtils.showToast(oTPActivity, jSONObject.optString("message"));
            }
        } catch (Exception e) {
            // A reply that isn't JSON, or has no status, is only printed, and no toast appears.
            e.printStackTrace();
        }
    }
}
