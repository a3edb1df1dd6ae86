/*
 * Volley error listener that ignores every failure, since its callback body is empty.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener2 implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {}
}
