/*
 * Handles the reply to an OTP request made from the main screen, after calling
 * ProgressHelper.dismiss. A "success" status in any letter case opens OTPActivity carrying city,
 * mobile and state. For any status, the server's message is shown as a toast.
 */
package app.handlers;

import android.content.Intent;

import com.zendavo.Activity.MainActivity;
import com.zendavo.Activity.OTPActivity;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class OtpResponseListener implements Response.Listener {
    public final MainActivity activity;
    public final String mobile;

    public OtpResponseListener(MainActivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onResponse(Object response) {
        String response2 = (String) response;
        ProgressHelper.dismiss();
        try {
            AppUtils.log("responseotp=" + response2);
            JSONObject jsonObject = new JSONObject(response2);
            // A missing status key or unparsable text throws and is caught below, so no toast
            // appears.
            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                Intent intent = new Intent(activity, OTPActivity.class);
                // city and state are read from the activity when the reply arrives. mobile is the
                // number captured when this listener was built.
                intent.putExtra("city", activity.city);
                intent.putExtra("mobile", mobile);
                intent.putExtra("state", activity.state);
                activity.startActivity(intent);
                // optString returns an empty string when message is absent, so the toast text may
                // be empty instead of throwing.
                String message = jsonObject.optString("message");
                AppUtils.showToast(activity, message);
            } else {
                String message2 = jsonObject.optString("message");
                AppUtils.showToast(activity, message2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
