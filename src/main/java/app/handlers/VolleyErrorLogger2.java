/*
 * Volley error listener that dismisses the shared progress indicator, then works out a short error
 * description and logs it along with the stack trace. Nothing is shown to the user; the
 * description goes only to the log.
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

public final class VolleyErrorLogger2 implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();

        // Stays "Unknown error" in three cases: failures without a response that are neither
        // timeouts nor connection errors, status codes other than 400, 401, 404 and 500, and
        // bodies that are not JSON with both status and message fields.
        String errorString = "Unknown error";

        if (error.networkResponse == null) {
            // These are exact class comparisons, so subclasses of these errors fall through to the
            // default text.
            if (error.getClass().equals(TimeoutError.class)) {
                errorString = "Request timeout";
            } else if (error.getClass().equals(NoConnectionError.class)) {
                errorString = "Failed to connect server";
            }
        } else {
            // Decoded with the platform default charset.
            String result = new String(error.networkResponse.data);
            try {
                JSONObject response = new JSONObject(result);
                String status = response.getString("status");
                String message = response.getString("message");

                Log.e("Error Status", status);
                Log.e("Error Message", message);

                // A 404 ignores the server message, while 401, 400 and 500 prefix it to a hint,
                // for example "Expired token Please login again".
                if (error.networkResponse.statusCode == 404) {
                    errorString = "Resource not found";
                } else if (error.networkResponse.statusCode == 401) {
                    errorString = message + " Please login again";
                } else if (error.networkResponse.statusCode == 400) {
                    errorString = message + " Check your inputs";
                } else if (error.networkResponse.statusCode == 500) {
                    errorString = message + " Something is getting wrong";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("Error", errorString);
        error.printStackTrace();
    }
}
