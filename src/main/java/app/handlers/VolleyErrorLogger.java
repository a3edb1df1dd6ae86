/*
 * Summarises a failed Volley request for the log after dismissing the shared progress dialog. With
 * no HTTP response the summary depends on whether the error is a timeout or a connection failure.
 * Otherwise the JSON body's "status" and "message" are logged, and the HTTP status code picks the
 * summary. The user sees nothing.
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

// Hides the progress indicator and logs a readable description of a failed Volley request
public final class VolleyErrorLogger implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        String message = "Unknown error";
        if (error.networkResponse == null) {
            // Exact class comparison, so subclasses of these errors fall back to "Unknown error".
            if (error.getClass().equals(TimeoutError.class)) {
                message = "Request timeout";
            } else if (error.getClass().equals(NoConnectionError.class)) {
                message = "Failed to connect server";
            }
        } else {
            // The bytes are turned into text with the platform default charset.
            String response = new String(error.networkResponse.data);
            try {
                JSONObject obj = new JSONObject(response);
                // A body that is not JSON or lacks either key throws, and the summary stays
                // "Unknown error" whatever the code.
                String status = obj.getString("status");
                String errorMessage = obj.getString("message");
                Log.e("Error Status", status);
                Log.e("Error Message", errorMessage);
                int statusCode = error.networkResponse.statusCode;
                // Only these four codes change the summary, and 404 ignores the server's text.
                // Example: a 500 with message "DB down" yields "DB down Something is getting
                // wrong".
                if (statusCode == 404)
                    message = "Resource not found";
                else if (statusCode == 401)
                    message = errorMessage + " Please login again";
                else if (statusCode == 400)
                    message = errorMessage + " Check your inputs";
                else if (statusCode == 500)
                    message = errorMessage + " Something is getting wrong";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("Error", message);
        // The stack trace is printed after the summary for every failure.
        error.printStackTrace();
    }
}
