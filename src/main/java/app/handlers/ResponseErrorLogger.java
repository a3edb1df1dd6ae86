/*
 * Volley error listener that only logs the error's string form, prefixed "Responseerror=", through
 * AppUtils.log, with no UI change.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class ResponseErrorLogger implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        StringBuilder builder = new StringBuilder();
        builder.append("Responseerror=");
        builder.append(error);
        AppUtils.log(builder.toString());
    }
}
