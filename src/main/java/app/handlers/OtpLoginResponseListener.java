/*
 * Completes the OTP login. It closes the progress dialog and parses the reply. When status is
 * "success" in any letter case, it copies the "details" object into UserSession, closes the OTP
 * screen, shows the server's message and starts the Firebase token fetch. Other statuses only show
 * the message.
 */
package app.handlers;

import com.zendavo.Activity.OTPActivity;
import com.android.volley.Response;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

import app.network.UserSession;
import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class OtpLoginResponseListener implements Response.Listener<String> {
    public final OTPActivity activity;

    public OtpLoginResponseListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        ProgressHelper.dismiss();
        JSONObject jsonObject;
        String status;
        OTPActivity activity = this.activity;

        try {
            AppUtils.log("responselogin received");
            jsonObject = new JSONObject(response);
            status = jsonObject.getString("status");

            if (status.equalsIgnoreCase("success")) {
                // A missing "details" throws into the catch, so nothing is stored and no toast
                // appears.
                JSONObject obj = jsonObject.getJSONObject("details");

                // Fields are stored one by one; if a later key is missing, the earlier ones have
                // already been written and the screen stays open.
                UserSession.setUserId(obj.getString("id"));
                UserSession.setName(obj.getString("name"));
                UserSession.setAccessToken(obj.getString("accessToken"));
                UserSession.setDistrict(obj.getString("district"));
                UserSession.setState(obj.getString("state"));
                UserSession.setProfile(obj.getString("profile"));
                UserSession.setPincode(obj.getString("pincode"));
                // Member type and subtype default to 0 when absent.
                UserSession.setMemberType(obj.optInt("member_type", 0));
                UserSession.setMemberSubType(obj.optInt("member_sub_type", 0));

                activity.finish();

                // optString yields an empty string when message is missing, so the toast may be
                // empty.
                String message = jsonObject.optString("message");
                AppUtils.showToast(activity, message);

                FirebaseMessaging.getInstance().getToken();

            } else {
                String message = jsonObject.optString("message");
                AppUtils.showToast(activity, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
