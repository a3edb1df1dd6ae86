/*
 * Volley error callback that only passes the error to RequestUtils.logError with "error=" and
 * "VideoResponse"; no screen state changes.
 */
package app.social;

import app.util.RequestUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VideoErrorListener implements Response.ErrorListener {
    public VideoErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
    }
}
