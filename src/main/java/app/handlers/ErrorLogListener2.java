/*
 * Writes any Volley error to the app log through AppUtils.log and does nothing else, so the UI is
 * left as it was.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.AppUtils;

public final class ErrorLogListener2 implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        AppUtils.log("Responseerror="+ error);
    }
}
