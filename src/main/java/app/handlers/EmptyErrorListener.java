/*
 * Volley error listener that ignores every failure, with no logging and no UI change.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
