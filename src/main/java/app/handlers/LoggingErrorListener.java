/*
 * An error listener that only logs the Volley error, leaving any progress indicator and screen
 * state unchanged.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class LoggingErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        AppUtils.log("Responseerror=" + error);
    }
}
