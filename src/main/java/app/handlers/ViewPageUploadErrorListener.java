/*
 * Error callback of the page picture upload. It closes the shared progress dialog, logs the Volley
 * error and shows the generic upload failure string, whatever the cause of the error.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.R;

import app.ui.ProgressHelper;
import app.util.AppUtils;

/** A failed page picture upload closes the progress dialog and says the upload failed. */
public final class ViewPageUploadErrorListener implements Response.ErrorListener {
    public final ViewPageActivity activity;

    public ViewPageUploadErrorListener(ViewPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        AppUtils.log("error=" + error);
        AppUtils.showToast(activity, activity.getString(R.string.unable_to_upload));
    }
}
