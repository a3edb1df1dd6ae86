/*
 * Processes the login reply. After dismissing the progress dialog, it checks the status ignoring
 * case. On success it stores the user's id, name, access token, district, state, profile, pincode
 * and member types in UserSession, opens HomeActivity as a new task, shows the server's message
 * and asks Firebase Messaging for the token. On failure it only shows the message, and any
 * exception is printed.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;

import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.LoginActivity;
import com.android.volley.Response;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

import app.network.UserSession;
import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class LoginResponseListener4 implements Response.Listener {

    public final LoginActivity activity;

    public LoginResponseListener4(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        LoginActivity loginActivity = this.activity;
        ProgressHelper.dismiss();
        try {
            AppUtils.log("responselogin received");
            JSONObject response = new JSONObject(str);
            if (response.getString("status").equalsIgnoreCase("success")) {
                JSONObject details = response.getJSONObject("details");
                // A missing string field throws JSONException, which is caught below and skips the
                // navigation. Values saved before the missing field stay saved.
                UserSession.setUserId(details.getString("id"));
                UserSession.setName(details.getString("name"));
                UserSession.setAccessToken(details.getString("accessToken"));
                UserSession.setDistrict(details.getString("district"));
                UserSession.setState(details.getString("state"));
                UserSession.setProfile(details.getString("profile"));
                UserSession.setPincode(details.getString("pincode"));
                UserSession.setMemberType(details.optInt("member_type", 0));
                UserSession.setMemberSubType(details.optInt("member_sub_type", 0));
                Intent intent = new Intent(loginActivity, HomeActivity.class);
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 |
                // 0x8000). Together they clear the existing task, so pressing Back on the home
                // screen does not return to login.
                intent.setFlags(268468224);
                loginActivity.startActivity(intent);
                // optString gives an empty string when the reply has no "message" field.
                AppUtils.showToast(loginActivity, response.optString("message"));
                Log.d("prefs", UserSession.getUserId() + UserSession.getName() + UserSession.getDistrict() + UserSession.getProfileImage());
                // getToken returns a Task, and no listener is attached here, so this method never
                // reads the token value.
                FirebaseMessaging.getInstance().getToken();
            } else {
                AppUtils.showToast(loginActivity, response.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
