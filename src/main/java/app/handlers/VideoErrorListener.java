/*
 * Error callback that only logs the Volley error under the "VideoResponse" tag and leaves the UI
 * as it was.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class VideoErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        RequestUtils.logError("error=", error, "VideoResponse");
    }
}
