/*
 * Maps a failed Volley request to a log message. ProgressHelper.dismiss is called before anything
 * else. Without an HTTP response, the error's exact class decides the text; with one, the status
 * code and the JSON body's status and message fields decide it. The text goes only to the log and
 * is never shown on screen.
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

public final class ApiErrorHandlerThird implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        String message = "Unknown error";
        ProgressHelper.dismiss();
        // The equals test on classes means subclasses of TimeoutError or NoConnectionError are not
        // matched and keep "Unknown error".
        if (error.networkResponse == null) {
            if (error.getClass().equals(TimeoutError.class)) {
                message = "Request timeout";
            }
            else if (error.getClass().equals(NoConnectionError.class)) {
                message = "Failed to connect server";
            }
        }
        else {
            // Bytes become text through the platform default charset.
            String result = new String(error.networkResponse.data);
            try {
                JSONObject response = new JSONObject(result);
                // A missing status or message key throws JSONException. The status-code branch is
                // then never reached, leaving "Unknown error".
                String status = response.getString("status");
                String serverMessage = response.getString("message");

                Log.e("Error Status", status);
                Log.e("Error Message", serverMessage);

                // Any code except 404, 401, 400 or 500 keeps the default. For example, 401 with
                // message "Token invalid" becomes "Token invalid Please login again".
                if (error.networkResponse.statusCode == 404) {
                    message = "Resource not found";
                } else if (error.networkResponse.statusCode == 401) {
                    message = serverMessage + " Please login again";
                } else if (error.networkResponse.statusCode == 400) {
                    message = serverMessage + " Check your inputs";
                } else if (error.networkResponse.statusCode == 500) {
                    message = serverMessage + " Something is getting wrong";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("Error", message);
        error.printStackTrace();
    }
}
