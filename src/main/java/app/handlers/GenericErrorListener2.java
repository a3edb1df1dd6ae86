/*
 * Turns a Volley failure into a short description and writes it to the log. It first dismisses the
 * progress dialog, and the text is never shown to the user. With no HTTP response, only the exact
 * TimeoutError and NoConnectionError classes get their own text. With a response, the body is
 * parsed as JSON and the status code picks the text.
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

public final class GenericErrorListener2 implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        String message = "Unknown error";

        if (error.networkResponse == null) {
            // getClass().equals matches the exact class, so subclasses of these errors fall back
            // to "Unknown error".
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

                // Both keys must be present before the switch is reached. A body that is not such
                // JSON, for example a plain 404 page, throws here and the message stays "Unknown
                // error".
                String status = response.getString("status");
                String errorMessage = response.getString("message");

                Log.e("Error Status", status);
                Log.e("Error Message", errorMessage);

                switch (error.networkResponse.statusCode) {
                    case 404:
                        message = "Resource not found";
                        break;
                    case 401:
                        // Example: a 401 with message "Token expired" becomes "Token expired
                        // Please login again".
                        message = errorMessage + " Please login again";
                        break;
                    case 400:
                        message = errorMessage + " Check your inputs";
                        break;
                    case 500:
                        message = errorMessage + " Something is getting wrong";
                        break;
                    // Other codes, such as 403, keep "Unknown error".
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.i("Error", message);
        error.printStackTrace();
    }
}
