/*
 * Handles a failed request for the soil-testing-labs list by toasting the Volley error's message
 * and hiding the progress bar. INVISIBLE keeps the bar's layout space, unlike GONE.
 */
package app.handlers;

import android.view.View;

import app.util.AppUtils;

import com.zendavo.Activity.SoilTestingLabsListActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SoilTestingLabsErrorListener implements Response.ErrorListener
{
    public final SoilTestingLabsListActivity activity;

    public SoilTestingLabsErrorListener(final SoilTestingLabsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        AppUtils.showToast(activity, volleyError.getMessage());
        activity.binding.progressBar.setVisibility(View.INVISIBLE);
    }
}
