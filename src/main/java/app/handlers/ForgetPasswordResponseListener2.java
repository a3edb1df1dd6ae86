/*
 * Handles the server reply to a phone-number check during password recovery. On a success status,
 * a number counted as registered is passed to the activity's proceedWithNumber; otherwise a "not
 * registered" toast is shown. On a failure status the server's message is toasted. Any exception,
 * including bad JSON, shows "Server Error". The progress dialog is dismissed on every path.
 */
package app.handlers;

import app.util.AppUtils;

import com.zendavo.Activity.ForgetPasswordActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONObject;

public final class ForgetPasswordResponseListener2 implements Response.Listener
{
    public final ForgetPasswordActivity activity;
    public final String phoneNumber;

    public ForgetPasswordResponseListener2(final ForgetPasswordActivity activity, final String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onResponse(final Object o) {
        final String response = (String)o;
        final ForgetPasswordActivity activity = this.activity;
        AppUtils.log("response_checknumber=" + response);
        try {
            final JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                // optBoolean with a default of true means a reply without a "registered" key is
                // treated as registered.
                if (jsonObject.optBoolean("registered", true)) {
                    activity.proceedWithNumber(this.phoneNumber);
                }
                else {
                    AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.this_number_is_not_registered));
                }
                // The dialog is dismissed only after proceedWithNumber has returned.
                activity.progressDialog.dismiss();
            }
            else {
                activity.progressDialog.dismiss();
                AppUtils.showToast(activity.getApplicationContext(), jsonObject.getString("message"));
            }
        }
        catch (Exception ex) {
            activity.progressDialog.dismiss();
            AppUtils.showToast(activity.getApplicationContext(), "Server Error");
        }
    }
}
