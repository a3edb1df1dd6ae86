/*
 * Turns a Volley error into a short message and writes it to the log, after first dismissing the
 * progress dialog. With no network response, a timeout and a connection failure each get a fixed
 * text. With a response, the body must be JSON holding both "status" and "message", and 404, 401,
 * 400 and 500 each map to their own text. Every other case ends as "Unknown error". The message is
 * only logged, and nothing is shown to the user.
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

public final class VolleyErrorMessageListener implements Response.ErrorListener {


    @Override
    public final void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        String message = null;
        if (error.networkResponse == null) {
            // The class comparison is exact, so a subclass of TimeoutError or NoConnectionError
            // matches neither branch and ends as "Unknown error".
            if (error.getClass().equals(TimeoutError.class)) {
                message = "Request timeout";
            } else if (error.getClass().equals(NoConnectionError.class)) {
                message = "Failed to connect server";
            }
        } else {
            String result = new String(error.networkResponse.data);
            try {
                // If the body is not JSON or lacks either key, getString throws before the status
                // code check, so even a 404 ends as "Unknown error". Example: a 401 whose message
                // is "Token expired" logs "Token expired Please login again".
                JSONObject response = new JSONObject(result);
                String status = response.getString("status");
                String messageServer = response.getString("message");

                Log.e("Error Status", status);
                Log.e("Error Message", messageServer);

                if (error.networkResponse.statusCode == 404) {
                    message = "Resource not found";
                } else if (error.networkResponse.statusCode == 401) {
                    message = messageServer+" Please login again";
                } else if (error.networkResponse.statusCode == 400) {
                    message = messageServer+" Check your inputs";
                } else if (error.networkResponse.statusCode == 500) {
                    message = messageServer+" Something is getting wrong";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(message==null)
            message="Unknown error";

        Log.i("Error", message);
        error.printStackTrace();
    }
}
