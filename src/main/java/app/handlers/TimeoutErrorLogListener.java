/*
 * Closes the shared progress dialog and logs a readable reason for a failed request. With no
 * server response, the reason depends on whether the error is exactly a timeout or a no-connection
 * error. With a response, the JSON body must contain "status" and "message" before the HTTP code
 * chooses the text.
 */
package app.handlers;

import android.util.Log;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ProgressHelper;

/**
 * Response.ErrorListener that hides the progress and logs the error.
 */
public final class TimeoutErrorLogListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Runs before any parsing, so a malformed body cannot leave the dialog open.
        ProgressHelper.dismiss();
        String errorMessage = "Unknown error";
        if (volleyError.networkResponse == null) {
            if (volleyError.getClass().equals(TimeoutError.class)) {
                errorMessage = "Request timeout";
            } else if (volleyError.getClass().equals(NoConnectionError.class)) {
                errorMessage = "Failed to connect server";
            }
        } else {
            String result = new String(volleyError.networkResponse.data);
            try {
                JSONObject response = new JSONObject(result);
                String status = response.getString("status");
                String message = response.getString("message");
                Log.e("Error Status", status);
                Log.e("Error Message", message);
                int code = volleyError.networkResponse.statusCode;
                // For a 404 the server message is not used; for 401, 400 and 500 it is prefixed to
                // a fixed hint, so "Expired" with 401 logs "Expired Please login again".
                if (code == 404) {
                    errorMessage = "Resource not found";
                } else if (code == 401) {
                    errorMessage = message + " Please login again";
                } else if (code == 400) {
                    errorMessage = message + " Check your inputs";
                } else if (code == 500) {
                    errorMessage = message + " Something is getting wrong";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("Error", errorMessage);
        volleyError.printStackTrace();
    }
}
