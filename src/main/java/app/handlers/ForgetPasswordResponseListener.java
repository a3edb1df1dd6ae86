/*
 * Handles the password reset reply by closing the progress dialog and then parsing the JSON
 * status. A success status, in any letter case, finishes the screen and shows the reset toast. Any
 * other status shows the server message, falling back to the register failure text, which is also
 * shown when the body cannot be parsed.
 */
package app.handlers;

import com.zendavo.Activity.ForgetPasswordActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class ForgetPasswordResponseListener implements Response.Listener {
    public final ForgetPasswordActivity activity;

    @Override
    public final void onResponse(Object response) {
        String response2 = (String) response;
        ProgressHelper.dismiss();
        ForgetPasswordActivity forgetPasswordActivitys = activity;
        try {
            AppUtils.log("response_register=" + response2);

            JSONObject object = new JSONObject(response2);

            if (object.getString("status").equalsIgnoreCase("success")) {
                // The toast is shown after finish() is called, while the activity still serves as
                // its context.
                forgetPasswordActivitys.finish();
                AppUtils.showToast(forgetPasswordActivitys, forgetPasswordActivitys.getString(R.string.password_resetted));
            } else {
                String message = object.optString("message", forgetPasswordActivitys.getString(R.string.unable_to_register));
                AppUtils.showToast(forgetPasswordActivitys.getApplicationContext(), message);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(forgetPasswordActivitys.getApplicationContext(), forgetPasswordActivitys.getString(R.string.unable_to_register));
        }
    }

    public ForgetPasswordResponseListener(ForgetPasswordActivity forgetPasswordActivity) {
        activity = forgetPasswordActivity;
    }
}
