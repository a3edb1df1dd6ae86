/*
 * Turns a failed request into a short log message after dismissing the shared progress dialog.
 * With no HTTP response, the error class picks the text. With a response, the JSON body's
 * "message" is joined to a hint chosen by status code. The result is only logged and is never
 * shown to the user.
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

public final class ApiErrorListenerTwo implements Response.ErrorListener {

    public void onErrorResponse(VolleyError error) {

        ProgressHelper.dismiss();

        String errorMsg = "Unknown error";

        if(error.networkResponse == null) {

            // Compares exact classes, so a subclass of TimeoutError or NoConnectionError falls
            // through and keeps "Unknown error".
            if(error.getClass().equals(TimeoutError.class)) {

                errorMsg = "Request timeout";
            }

            else if(error.getClass().equals(NoConnectionError.class)) {

                errorMsg = "Failed to connect server";
            }

        }

        else {

            // The body bytes are decoded with the platform default charset.
            String result = new String(error.networkResponse.data);

            try {

                JSONObject response = new JSONObject(result);
                String status = response.getString("status");
                // If either key is missing, getString throws and the status-code mapping below is
                // skipped, so errorMsg stays "Unknown error".
                String message = response.getString("message");

                Log.e("Error Status", status);
                Log.e("Error Message", message);

                if(error.networkResponse.statusCode == 404) {

                    errorMsg = "Resource not found";
                }

                else if(error.networkResponse.statusCode == 401) {

                    // For example, a 401 with message "Session expired." gives "Session expired.
                    // Please login again"; codes other than 404, 401, 400 and 500 keep "Unknown
                    // error".
                    errorMsg = message+" Please login again";
                }

                else if(error.networkResponse.statusCode == 400) {

                    errorMsg = message+" Check your inputs";
                }

                else if(error.networkResponse.statusCode == 500) {

                    errorMsg = message+" Something is getting wrong";
                }

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }

        Log.i("Error", errorMsg);
        error.printStackTrace();

    }
}
