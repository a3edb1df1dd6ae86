/*
 * Logs a failed Volley request through AppUtils and does nothing else, so screen state is left
 * unchanged.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class ErrorLogListener3 implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        AppUtils.log("Responseerror=" + error);
    }
}
