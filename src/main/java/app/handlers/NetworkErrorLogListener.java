/*
 * Logs why a request failed, after first dismissing the shared progress dialog. Errors with no
 * server response are named by their exact class. Errors with one are read as a JSON body that
 * must carry both "status" and "message", and the HTTP status then decides the logged text.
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
public final class NetworkErrorLogListener implements Response.ErrorListener {

    /**
     * Takes no state; every call works only on the error passed in.
     */
    public NetworkErrorLogListener() {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ProgressHelper.dismiss();
        String errorMessage = "Unknown error";
        if (volleyError.networkResponse == null) {
            if (volleyError.getClass().equals(TimeoutError.class)) {
                errorMessage = "Request timeout";
            } else if (volleyError.getClass().equals(NoConnectionError.class)) {
                errorMessage = "Failed to connect server";
            }
        } else {
            // Decoded with the platform default charset before JSON parsing.
            String result = new String(volleyError.networkResponse.data);
            try {
                JSONObject response = new JSONObject(result);
                String status = response.getString("status");
                String message = response.getString("message");
                Log.e("Error Status", status);
                Log.e("Error Message", message);

                // A 500 whose message is "DB down" logs "DB down Something is getting wrong"; any
                // other code, or a body missing a key, keeps "Unknown error".
                if (volleyError.networkResponse.statusCode == 404) {
                    errorMessage = "Resource not found";
                } else if (volleyError.networkResponse.statusCode == 401) {
                    errorMessage = message + " Please login again";
                } else if (volleyError.networkResponse.statusCode == 400) {
                    errorMessage = message + " Check your inputs";
                } else if (volleyError.networkResponse.statusCode == 500) {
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
