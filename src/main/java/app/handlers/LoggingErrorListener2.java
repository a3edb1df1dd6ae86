/*
 * Logs any Volley request error through AppUtils.log with the prefix "Responseerror=", and does
 * nothing else.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class LoggingErrorListener2 implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.log("Responseerror=" + error);
    }
}
