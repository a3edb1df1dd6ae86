/*
 * Logs a failed Volley request through RequestUtils.logError with the VideoResponse label, and
 * does nothing else.
 */
package app.social;

import app.util.RequestUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VideoErrorListener5 implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
    }
}
