/*
 * Volley error listener that only logs the error through RequestUtils with the label
 * "VideoResponse".
 */
package app.social;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class LogErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
    }
}
