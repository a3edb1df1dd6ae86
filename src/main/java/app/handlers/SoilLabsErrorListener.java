/*
 * Handles a failed labs request: it toasts the Volley error message, hides the progress bar and
 * shows the empty text.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.SoilTestingLabsListActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.AppUtils;

public final class SoilLabsErrorListener implements Response.ErrorListener {
    public final SoilTestingLabsListActivity activity;

    public SoilLabsErrorListener(SoilTestingLabsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AppUtils.showToast(activity, volleyError.getMessage());

        // INVISIBLE, unlike GONE, keeps the bar's space in the layout, so the views around it do
        // not shift.
        activity.binding.progressBar.setVisibility(View.INVISIBLE);
        activity.binding.emptyText.setVisibility(View.VISIBLE);
    }
}
