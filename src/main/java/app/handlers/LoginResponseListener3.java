/*
 * Handles the login reply, dismissing the progress dialog before parsing so it closes whatever the
 * outcome. On a "success" status, compared ignoring case, it copies the user's details into
 * UserSession, restarts the app at SplashActivity in a new task, and shows the server's message.
 * On any other status it only shows that message.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;

import com.zendavo.Activity.LoginActivity;
import com.zendavo.Activity.SplashActivity;
import com.android.volley.Response;

import org.json.JSONObject;

import app.network.UserSession;
import app.util.AppUtils;
import app.ui.ProgressHelper;

public final class LoginResponseListener3 implements Response.Listener{

    public final LoginActivity activity;

    public LoginResponseListener3(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {

        String s = (String) response;

        ProgressHelper.dismiss();


        try {
            AppUtils.log("responselogin received");

            JSONObject obj = new JSONObject(s);

            boolean isSuccess = obj.getString("status").equalsIgnoreCase("success") ? true : false;

            if (isSuccess) {

                JSONObject details = obj.getJSONObject("details");

                // The string fields are required. If one is missing, the setters before it have
                // already run, the exception is caught, and no navigation happens.
                UserSession.setUserId(details.getString("id"));
                UserSession.setName(details.getString("name"));
                UserSession.setAccessToken(details.getString("accessToken"));
                UserSession.setDistrict(details.getString("district"));
                UserSession.setState(details.getString("state"));
                UserSession.setProfile(details.getString("profile"));
                UserSession.setPincode(details.getString("pincode"));
                // Member type and subtype default to 0 when absent.
                UserSession.setMemberType(details.optInt("member_type", 0));
                UserSession.setMemberSubType(details.optInt("member_sub_type", 0));

                Intent intent = new Intent(activity, SplashActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so going back from the splash
                // screen cannot return to login.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                AppUtils.showToast(activity, obj.optString("message"));
                Log.d("prefs", UserSession.getUserId()+ UserSession.getName()+ UserSession.getDistrict()+ UserSession.getState());

            } else {
                AppUtils.showToast(activity, obj.optString("message"));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
