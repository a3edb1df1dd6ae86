/*
 * Error listener for mandi requests that toasts the Volley error's message and hides the progress
 * view, so the screen stops showing loading after a failed call.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.MandiActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class MandiErrorListener2 implements Response.ErrorListener{

    public final MandiActivity activity;

    public MandiErrorListener2(MandiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AppUtils.showToast(activity, error.getMessage());

        activity.binding.progressView.setVisibility(View.INVISIBLE);

    }
}
