/*
 * Only logs a failed request under the VideoResponse tag; nothing in the UI changes.
 */
package app.social;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class VideoErrorLogger implements Response.ErrorListener {
   @Override
   public final void onErrorResponse(VolleyError error) {
      RequestUtils.logError("error=", error, "VideoResponse");
   }
}
