/*
 * Handles the login reply. On success it stores the returned user details in UserSession and
 * restarts at the splash screen; otherwise it shows the server's message. The progress dialog is
 * hidden before parsing, so it closes even when the reply can't be parsed.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;

import com.zendavo.Activity.LoginActivity;
import com.zendavo.Activity.SplashActivity;
import com.android.volley.Response;

import org.json.JSONObject;

import app.network.UserSession;
import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class LoginResponseListener5 implements Response.Listener {
    public final LoginActivity activity;

    public LoginResponseListener5(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        ProgressHelper.dismiss();
        try {
            AppUtils.log("responselogin received");
            JSONObject jSONObject = new JSONObject(response);
            // Status is compared ignoring case. A missing status throws into the catch, and no
            // message is shown.
            if (jSONObject.getString("status").equalsIgnoreCase("success")) {
                LoginActivity loginActivity = this.activity;
                JSONObject jSONObject2 = jSONObject.getJSONObject("details");
                // Every field except the two member types is required. A missing one throws
                // part-way, so the session is left partly updated and no screen change happens.
                UserSession.setUserId(jSONObject2.getString("id"));
                UserSession.setName(jSONObject2.getString("name"));
                UserSession.setAccessToken(jSONObject2.getString("accessToken"));
                UserSession.setDistrict(jSONObject2.getString("district"));
                UserSession.setState(jSONObject2.getString("state"));
                UserSession.setProfile(jSONObject2.getString("profile"));
                UserSession.setPincode(jSONObject2.getString("pincode"));
                // Member type and sub-type default to 0 when the reply omits them.
                UserSession.setMemberType(jSONObject2.optInt("member_type", 0));
                UserSession.setMemberSubType(jSONObject2.optInt("member_sub_type", 0));

                // SplashRequest2 sends these session values, which is why they are all written
                // before the splash screen is started.
                Intent intent = new Intent(loginActivity, SplashActivity.class);
                intent.setFlags(268468224);
                loginActivity.startActivity(intent);
                AppUtils.showToast(loginActivity, jSONObject.optString("message"));
                Log.d("prefs", UserSession.getUserId() + UserSession.getName() + UserSession.getDistrict() + UserSession.getState());


            } else {
                AppUtils.showToast(this.activity, jSONObject.optString("message"));
            }
        } catch (Exception e) {
            // Any parse or cast failure is only printed.
            e.printStackTrace();
        }
    }
}
