/*
 * Prints the stack trace of any failed request and does nothing else.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorPrintListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
