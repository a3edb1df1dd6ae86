/*
 * Handles the login reply after dismissing the progress dialog. On a "success" status, in any
 * letter case, it copies the user fields from "details" into UserSession and restarts at
 * SplashActivity in a fresh task. In either outcome the server's "message" is shown as a toast.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;

import com.zendavo.Activity.MainActivity;
import com.zendavo.Activity.SplashActivity;
import com.android.volley.Response;

import org.json.JSONObject;

import app.network.UserSession;
import app.util.AppUtils;
import app.ui.ProgressHelper;

public final class LoginResponseListener2 implements Response.Listener {
    public final MainActivity activity;

    public LoginResponseListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        ProgressHelper.dismiss();
        try {
            Context context = activity;
            AppUtils.log("responselogin received");
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            if (status.equalsIgnoreCase("success")) {
                JSONObject details = json.getJSONObject("details");
                // getString throws if one of these keys is missing; that skips the remaining
                // fields and the restart and lands in the catch. member_type and member_sub_type
                // instead default to 0.
                UserSession.setUserId(details.getString("id"));
                UserSession.setName(details.getString("name"));
                UserSession.setAccessToken(details.getString("accessToken"));
                UserSession.setDistrict(details.getString("district"));
                UserSession.setState(details.getString("state"));
                UserSession.setProfile(details.getString("profile"));
                UserSession.setPincode(details.getString("pincode"));
                int memberType = details.optInt("member_type",0);
                UserSession.setMemberType(memberType);
                int memberSubType = details.optInt("member_sub_type",0);
                UserSession.setMemberSubType(memberSubType);

                Intent intent = new Intent(context, SplashActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes every activity in the current task, so
                // pressing back from the splash screen cannot return to login.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);

                // optString gives an empty string when there is no message, so the toast is empty
                // instead of throwing.
                String message = json.optString("message");
                AppUtils.showToast(context, message);
            } else {
                String message = json.optString("message");
                AppUtils.showToast(context, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
