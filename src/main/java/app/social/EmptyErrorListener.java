/*
 * Volley error listener whose handler is empty, so a failed request has no visible effect.
 */
package app.social;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
   @Override
   public final void onErrorResponse(VolleyError error) {
   }
}
