/*
 * Handles Volley errors for EditProductRequest: it closes the shared progress dialog and builds a
 * readable description of the failure, which it logs at info level before printing the stack
 * trace. Nothing is shown to the user. The steps match NetworkErrorListener2 line for line, so a
 * change to one needs the same change in the other to keep their messages alike.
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

public final class VolleyErrorHandler implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        String errorDisplayMessage = "Unknown error";
        NetworkResponse response = error.networkResponse;
        // With no networkResponse there is no HTTP reply, so only the error's exact class can
        // refine the message.
        if (response == null) {
            if (error.getClass().equals(TimeoutError.class)) {
                errorDisplayMessage = "Request timeout";
            } else if (error.getClass().equals(NoConnectionError.class)) {
                errorDisplayMessage = "Failed to connect server";
            }
        } else {
            String result = new String(response.data);
            try {
                JSONObject obj = new JSONObject(result);
                String errorStatus = obj.getString("status");
                String errorMessage = obj.getString("message");
                Log.e("Error Status", errorStatus);
                Log.e("Error Message", errorMessage);
                // The server message is put in front only for 500, 401 and 400; a 404 ignores it.
                // A 400 with message "Name required" gives "Name required Check your inputs".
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
