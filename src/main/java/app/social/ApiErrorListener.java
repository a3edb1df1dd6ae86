/*
 * Volley error callback that closes the progress dialog, picks a message from the HTTP status or
 * the error type, and writes that message to the log. A server reply is read as JSON with "status"
 * and "message" fields. When no reply arrived at all, timeouts and connection failures get their
 * own text.
 */
package app.social;

import android.util.Log;

import com.android.volley.NetworkResponse;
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

        ProgressHelper.dismiss();

        NetworkResponse response = error.networkResponse;
        String errorMsg = "Unknown error";
        // A null networkResponse means no HTTP reply arrived, so only the error's class can say
        // what went wrong.
        if (response != null) {
            String errorString = new String(response.data);
            try {
                // If the body is not JSON or lacks either field, getString throws and errorMsg
                // stays "Unknown error".
                JSONObject errorObj = new JSONObject(errorString);
                String status = errorObj.getString("status");
                String message = errorObj.getString("message");

                Log.e("Error Status", status);
                Log.e("Error Message", message);

                // Statuses other than 400, 401, 404 and 500 keep the default text, and 404 ignores
                // the server's message.
                switch (response.statusCode) {
                    case 400:
                        errorMsg = message+ " Check your inputs";
                        break;
                    case 401:
                        errorMsg = message+" Please login again";
                        break;
                    case 404:
                        errorMsg = "Resource not found";
                        break;
                    case 500:
                        errorMsg = message+" Something is getting wrong";
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (error.getClass().equals(TimeoutError.class)) {
                errorMsg = "Request timeout";
            } else if (error.getClass().equals(NoConnectionError.class)) {
                errorMsg = "Failed to connect server";
            }
        }
        Log.i("Error", errorMsg);
        error.printStackTrace();
    }
}
