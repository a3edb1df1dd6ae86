/*
 * On a failed ticket request, logs the error through RequestUtils and hides the activity's
 * progress bar; nothing is shown to the user.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.CropProtectionCreateTicketActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class CropTicketErrorListener implements Response.ErrorListener {

    public final CropProtectionCreateTicketActivity activity;

    public CropTicketErrorListener(CropProtectionCreateTicketActivity activity){ this.activity=activity; }

    public void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=",error,"VideoResponse");
        // Hidden so the screen does not stay in its loading state after the failure.
        activity.binding.progressBar.setVisibility(View.GONE);
    }
}
