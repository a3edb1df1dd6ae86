/*
 * Handles a failed FAQ request by logging the Volley error and hiding the FaqFragment's progress
 * bar; the list and the empty view are left as they were.
 */
package app.social;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class FaqErrorListener implements Response.ErrorListener {
    public final FaqFragment fragment;

    public FaqErrorListener(FaqFragment faqFragment) {
        this.fragment = faqFragment;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        RequestUtils.logError("error=", volleyError, "VideoResponse");

        this.fragment.binding.progress.setVisibility( View.GONE);

    }
}
