package app.handlers;

import android.view.View;

import com.zendavo.Activity.AcademicDetailsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

/**
 * Error handler for the academic details request. It logs the error under the "VideoResponse" tag
 * and hides the progress bar.
 */
public final class AcademicDetailsErrorListener implements Response.ErrorListener {
    public final AcademicDetailsActivity activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        VolleyError volleyError2 = volleyError;
        RequestUtils.logError("error=", volleyError2, "VideoResponse");
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    public AcademicDetailsErrorListener(AcademicDetailsActivity academicDetailsActivity) {
        this.activity = academicDetailsActivity;
    }
}
