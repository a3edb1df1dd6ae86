/*
 * Handles a failed Volley request by hiding the shared progress indicator and building a short
 * message for the log. Errors without an HTTP response are sorted by their exact class into
 * timeout or no connection. Errors with a response have their body read as JSON with "status" and
 * "message" fields, and the status code picks the wording.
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

public final class ApiErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {

        // Dismissed first, so the indicator goes away even when the body below cannot be parsed.
        ProgressHelper.dismiss();
        String message = "Unknown error";
        if (error.networkResponse == null) {
            // Comparing classes matches the exact type only, so a subclass of TimeoutError keeps
            // "Unknown error".
            if (error.getClass().equals(TimeoutError.class)) {
                message = "Request timeout";
            } else if (error.getClass().equals(NoConnectionError.class)) {
                message = "Failed to connect server";
            }
        } else {
            // Decoded with the platform default charset.
            String result = new String(error.networkResponse.data);
            try {
                JSONObject response = new JSONObject(result);
                String status = response.getString("status");
                String msg = response.getString("message");

                Log.e("Error Status", status);
                Log.e("Error Message", msg);

                // A body without "status" or "message" throws before this point and leaves
                // "Unknown error". Codes other than these four also keep it. For example, a 401
                // with message "Token expired" gives "Token expired Please login again".
                if (error.networkResponse.statusCode == 404) {
                    message = "Resource not found";
                } else if (error.networkResponse.statusCode == 401) {
                    message = msg + " Please login again";
                } else if (error.networkResponse.statusCode == 400) {
                    message = msg + " Check your inputs";
                } else if (error.networkResponse.statusCode == 500) {
                    message = msg + " Something is getting wrong";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("Error", message);
        error.printStackTrace();


    }
}
