/*
 * Dismisses the progress indicator, then turns a Volley error into a short message. The message is
 * written only to the log and is never shown to the user.
 */
package app.handlers;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ProgressHelper;

public final class NetworkErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        String errorMsg = "Unknown error";
        // With no HTTP response, the error class is compared exactly, so any class other than
        // these two keeps "Unknown error".
        if (error.networkResponse == null) {
            if (error.getClass().equals(TimeoutError.class)) {
                errorMsg = "Request timeout";
            } else if (error.getClass().equals(NoConnectionError.class)) {
                errorMsg = "Failed to connect server";
            }
        } else {
            // The error body must be JSON with both "status" and "message". If either is missing,
            // a JSONException is thrown and errorMsg stays "Unknown error", whatever the status
            // code.
            String result = new String(error.networkResponse.data);
            try {
                JSONObject response = new JSONObject(result);
                String status = response.getString("status");
                String message = response.getString("message");
                Log.e("Error Status", status);
                Log.e("Error Message", message);

                // A 404 ignores the server's message. For a 401 with the message "Token expired",
                // the result is "Token expired Please login again". Codes not listed here, such as
                // 403, keep "Unknown error".
                if (error.networkResponse.statusCode == 404) {
                    errorMsg = "Resource not found";
                } else if (error.networkResponse.statusCode == 401) {
                    errorMsg = message + " Please login again";
                } else if (error.networkResponse.statusCode == 400) {
                    errorMsg = message + " Check your inputs";
                } else if (error.networkResponse.statusCode == 500) {
                    errorMsg = message + " Something is getting wrong";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("Error", errorMsg);
        error.printStackTrace();

    }
}
