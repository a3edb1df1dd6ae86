/*
 * Handles Volley errors: it closes the progress dialog and turns the error into a short readable
 * message, which it only logs, together with the stack trace. Without an HTTP response it tells
 * timeouts from connection failures; with one it reads "status" and "message" from a JSON body and
 * picks a text by status code.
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

public final class NetworkErrorListener2 implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        String errorDisplayMessage = "Unknown error";
        NetworkResponse response = error.networkResponse;
        if (response == null) {
            // getClass().equals matches the exact class only, so subclasses fall through to
            // "Unknown error".
            if (error.getClass().equals(TimeoutError.class)) {
                errorDisplayMessage = "Request timeout";
            } else if (error.getClass().equals(NoConnectionError.class)) {
                errorDisplayMessage = "Failed to connect server";
            }
        } else {
            // new String(bytes) decodes with the platform's default charset.
            String result = new String(response.data);
            try {
                JSONObject obj = new JSONObject(result);
                String errorStatus = obj.getString("status");
                // If the body is not JSON or lacks either key, the JSONException skips the switch
                // and the message stays "Unknown error".
                String errorMessage = obj.getString("message");
                Log.e("Error Status", errorStatus);
                Log.e("Error Message", errorMessage);
                // A 401 whose message is "Token expired" logs "Token expired Please login again".
                // Codes other than 404, 500, 401 and 400 keep "Unknown error".
                switch (response.statusCode) {
                    case 404:
                        errorDisplayMessage = "Resource not found";
                        break;
                    case 500:
                        errorDisplayMessage = errorMessage + " Something is getting wrong";
                        break;
                    case 401:
                        errorDisplayMessage = errorMessage + " Please login again";
                        break;
                    case 400:
                        errorDisplayMessage = errorMessage + " Check your inputs";
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("Error", errorDisplayMessage);
        error.printStackTrace();
    }
}
