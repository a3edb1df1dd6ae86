/*
 * Handles a failed request on the mandi screen: it prints the error, shows the error's message as
 * a toast, and hides the activity's progress bar so the screen stops showing activity.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.MandiActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class MandiErrorListener4 implements Response.ErrorListener {
    public final MandiActivity activity;

    public MandiErrorListener4(MandiActivity mandiActivity) {
        this.activity = mandiActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        AppUtils.showToast(this.activity, volleyError.getMessage());
        this.activity.binding.progressBar.setVisibility(View.GONE);
    }
}
