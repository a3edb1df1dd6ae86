/*
 * Shows a failed request's error message as a toast on the market screen, with no logging and no
 * other change.
 */
package app.handlers;

import com.zendavo.Activity.MandiActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class MandiErrorListener implements Response.ErrorListener {

    public final MandiActivity activity;

    public MandiErrorListener(MandiActivity a) {
        activity = a;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AppUtils.showToast(activity, error.getMessage());
    }
}
