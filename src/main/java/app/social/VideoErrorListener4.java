/*
 * Reports a failed Volley request by passing the error to RequestUtils.logError under the
 * VideoResponse tag.
 */
package app.social;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.RequestUtils;

public final class VideoErrorListener4 implements Response.ErrorListener {
   @Override
   public void onErrorResponse(VolleyError error) {
      RequestUtils.logError("error=", error, "VideoResponse");
   }
}
