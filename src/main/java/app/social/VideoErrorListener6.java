/*
 * Volley error listener that only passes the error to RequestUtils.logError with "error=" and
 * "VideoResponse".
 */
package app.social;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class VideoErrorListener6 implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError v) {
        RequestUtils.logError("error=", v, "VideoResponse");
    }
}
