/*
 * Handles a failed password reset request: it logs the error under "main", tells the user the
 * server cannot be reached and dismisses the activity's progress dialog.
 */
package app.handlers;

import com.zendavo.Activity.ForgetPasswordActivity;
import com.zendavo.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;
import app.util.AppUtils;

public final class ForgetPasswordErrorListener implements Response.ErrorListener {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordErrorListener(ForgetPasswordActivity a) {
        activity = a;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "main");
        ForgetPasswordActivity a = activity;
        // The same text appears for every error type, including error replies that came from the
        // server.
        AppUtils.showToast(a.getApplicationContext(), a.getString(R.string.unable_to_connect_to_server));
        a.progressDialog.dismiss();
    }
}
