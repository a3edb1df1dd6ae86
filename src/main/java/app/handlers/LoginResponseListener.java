/*
 * Handles a login reply. On a "success" status it copies the user fields from the "details" object
 * into UserSession, restarts the app at SplashActivity in a fresh task and shows the server's
 * message; any other status only shows the message.
 */
package app.handlers;

import android.content.Intent;

import com.zendavo.Activity.MainActivity;
import com.zendavo.Activity.SplashActivity;
import com.android.volley.Response;

import org.json.JSONObject;

import app.network.UserSession;
import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class LoginResponseListener implements Response.Listener<String> {
    public final MainActivity activity;
    public LoginResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        MainActivity activity = this.activity;
        ProgressHelper.dismiss();
        try {
            AppUtils.log("responselogin received");
            JSONObject obj = new JSONObject(response);
            boolean status = obj.getString("status").equalsIgnoreCase("success");
            if (status) {
                // getString throws if any of the seven text fields is missing. The catch then
                // skips the remaining steps, which can leave the session with only some fields set
                // and no navigation.
                JSONObject jsonObject = obj.getJSONObject("details");
                UserSession.setUserId(jsonObject.getString("id"));
                UserSession.setName(jsonObject.getString("name"));
                UserSession.setAccessToken(jsonObject.getString("accessToken"));
                UserSession.setDistrict(jsonObject.getString("district"));
                UserSession.setState(jsonObject.getString("state"));
                UserSession.setProfile(jsonObject.getString("profile"));
                UserSession.setPincode(jsonObject.getString("pincode"));
                // The two member-type fields fall back to 0 when they are absent instead of
                // failing.
                UserSession.setMemberType(jsonObject.optInt("member_type", 0));
                UserSession.setMemberSubType(jsonObject.optInt("member_sub_type", 0));
                Intent intent = new Intent(activity, SplashActivity.class);
                // NEW_TASK with CLEAR_TASK removes this screen and everything beneath it, so Back
                // from the splash does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                AppUtils.showToast(activity, obj.optString("message"));
            } else {
                AppUtils.showToast(activity, obj.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
