/*
 * Handles the registration reply: on "success" the app restarts at the splash screen, and
 * otherwise the server's message or a generic fallback is shown.
 */
package app.handlers;

import android.content.Intent;

import com.zendavo.Activity.RegistrationActivity;
import com.zendavo.Activity.SplashActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class RegistrationResponseListener2 implements Response.Listener<String> {
    public final RegistrationActivity activity;

    public RegistrationResponseListener2(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ProgressHelper.dismiss();
        try {
            AppUtils.log("response_register=" + response);
            JSONObject object = new JSONObject(response);
            if (object.getString("status").equalsIgnoreCase("success")) {
                Intent intent = new Intent(activity, SplashActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return
                // to the registration form.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            } else
                AppUtils.showToast(activity.getApplicationContext(), object.optString("message", activity.getString(R.string.unable_to_register)));
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON or a missing "status" key lands here and shows the generic message.
            AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.unable_to_register));
        }
    }
}
