package app.handlers;

import android.view.View;

import com.zendavo.Activity.LandDetailsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

/**
 * Error callback for land details. It logs the failure and hides the progress bar.
 */
public final class LandDetailsErrorListener implements Response.ErrorListener {

    public final LandDetailsActivity activity;

    public LandDetailsErrorListener(LandDetailsActivity a) {
        activity = a;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
        LandDetailsActivity a = activity;
        a.binding.progressBar.setVisibility(View.GONE);
    }
}
