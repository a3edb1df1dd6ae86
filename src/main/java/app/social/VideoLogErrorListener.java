/*
 * Logs a failed Volley request through RequestUtils.logError with the VideoResponse label; the
 * user is shown nothing.
 */
package app.social;

import app.util.RequestUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VideoLogErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
    }
}
