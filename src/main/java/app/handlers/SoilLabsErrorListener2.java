/*
 * Volley error listener for the soil testing labs list that shows the error's message as a toast
 * over the activity and leaves the rest of the screen unchanged.
 */
package app.handlers;

import com.zendavo.Activity.SoilTestingLabsListActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class SoilLabsErrorListener2 implements Response.ErrorListener
{
    public final SoilTestingLabsListActivity activity;

    public SoilLabsErrorListener2(SoilTestingLabsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        AppUtils.showToast(this.activity, error.getMessage());
    }
}
