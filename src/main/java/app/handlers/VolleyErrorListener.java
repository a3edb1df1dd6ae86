/*
 * Shared Volley error handler that closes the progress dialog and turns a failure into a short log
 * message. Without a response it names timeouts and failed connections. With a response it reads
 * the status and message from the JSON body and picks the text by HTTP status code. The message is
 * only logged and is not shown to the user.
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

public final class VolleyErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        String errorMessage = "Unknown error";
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse == null) {
            // Classes are compared exactly, so a subclass of TimeoutError or NoConnectionError
            // keeps "Unknown error".
            if (error.getClass().equals(TimeoutError.class)) {
                errorMessage = "Request timeout";
            } else if (error.getClass().equals(NoConnectionError.class)) {
                errorMessage = "Failed to connect server";
            }
        } else {
            String result = new String(networkResponse.data);
            try {
                JSONObject response = new JSONObject(result);
                String status = response.getString("status");
                // Both fields are required; if either one is missing, the status code is never
                // checked and "Unknown error" stays.
                String message = response.getString("message");

                Log.e("Error Status", status);
                Log.e("Error Message", message);

                // Codes other than 404, 401, 400 and 500 keep "Unknown error"; a 401 with the
                // message "Expired" gives "Expired Please login again".
                if (networkResponse.statusCode == 404) {
                    errorMessage = "Resource not found";
                } else if (networkResponse.statusCode == 401) {
                    errorMessage = message + " Please login again";
                } else if (networkResponse.statusCode == 400) {
                    errorMessage = message + " Check your inputs";
                } else if (networkResponse.statusCode == 500) {
                    errorMessage = message + " Something is getting wrong";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("Error", errorMessage);
        error.printStackTrace();
    }
}
