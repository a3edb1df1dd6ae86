/*
 * Reacts to a failed crops-info request by printing the error and hiding the activity's progress
 * bar, so the screen no longer shows a load in progress.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.CropsInfoActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CropsInfoErrorListener implements Response.ErrorListener {
    public final CropsInfoActivity activity;

    public CropsInfoErrorListener(CropsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.viewBinding.progressBar.setVisibility(View.GONE);
    }
}
