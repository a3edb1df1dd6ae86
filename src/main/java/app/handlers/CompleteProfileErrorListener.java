/*
 * Handles a failed profile-details request by closing the progress dialog, showing an
 * unable-to-load toast and finishing the activity, then prints the stack trace.
 */
package app.handlers;

import com.zendavo.Activity.CompleteProfileActivity;
import com.zendavo.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import app.ui.ProgressHelper;

public final class CompleteProfileErrorListener implements Response.ErrorListener {

    // Variables
    public final CompleteProfileActivity activity;

    public CompleteProfileErrorListener(CompleteProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        ProgressHelper.dismiss();

        AppUtils.showToast(this.activity, this.activity.getString(R.string.unable_to_load_details));
        this.activity.finish();
        error.printStackTrace();
    }
}
