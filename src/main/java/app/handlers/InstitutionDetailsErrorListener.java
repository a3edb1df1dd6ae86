/*
 * On a failed institution-details request, logs the error under the "VideoResponse" tag and hides
 * the progress bar. No message is shown to the user, and the rest of the screen is left unchanged.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.InstitutionDetailsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class InstitutionDetailsErrorListener implements Response.ErrorListener {
    public final InstitutionDetailsActivity activity;

    public InstitutionDetailsErrorListener(InstitutionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
        activity.binding.progressBar.setVisibility(View.GONE);
    }
}
