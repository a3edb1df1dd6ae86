/*
 * Handles a failed registration-details request. It closes the progress dialog, shows the
 * unable-to-load toast and finishes the registration screen.
 */
package app.handlers;

import com.zendavo.Activity.RegistrationActivity;
import com.zendavo.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class RegistrationErrorListener implements Response.ErrorListener {
    public final RegistrationActivity activity;

    public RegistrationErrorListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        AppUtils.showToast(activity, activity.getString(R.string.unable_to_load_details));
        // The toast is created before finish, so it still shows after the screen closes.
        activity.finish();
        error.printStackTrace();
    }
}
