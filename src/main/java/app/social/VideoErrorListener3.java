package app.social;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

/**
 * Error callback that only logs the Volley error under the "VideoResponse" tag; it changes no UI
 * state.
 */
public final class VideoErrorListener3 implements Response.ErrorListener {


        @Override
        public final void onErrorResponse(VolleyError error) {

            RequestUtils.logError("error=" , error, "VideoResponse");
        }
}
