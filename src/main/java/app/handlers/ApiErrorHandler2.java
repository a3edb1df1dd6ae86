/*
 * Handles a failed Volley request by hiding the shared progress dialog and deriving a readable
 * error message. The message is only written to the log and never shown to the user, and no state
 * is kept between calls.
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

public final class ApiErrorHandler2 implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ProgressHelper.dismiss();
        NetworkResponse networkResponse = volleyError.networkResponse;
        String str = "Unknown error";
        if (networkResponse == null) {
            // The class is compared exactly, so a subclass of TimeoutError or NoConnectionError
            // falls through and keeps "Unknown error".
            if (volleyError.getClass().equals(TimeoutError.class)) {
                str = "Request timeout";
            } else if (volleyError.getClass().equals(NoConnectionError.class)) {
                str = "Failed to connect server";
            }
        } else {
            // The body is decoded with the platform default charset. It must be JSON with both
            // status and message, or the JSONException leaves "Unknown error".
            String str2 = new String(networkResponse.data);
            try {
                JSONObject jSONObject = new JSONObject(str2);
                String string = jSONObject.getString("status");
                String string2 = jSONObject.getString("message");
                Log.e("Error Status", string);
                Log.e("Error Message", string2);
                int i = networkResponse.statusCode;
                // Codes other than 404, 401, 400 and 500 keep "Unknown error". For example, 401
                // with message "Token expired" gives "Token expired Please login again".
                if (i == 404) {
                    str = "Resource not found";
                } else if (i == 401) {
                    str = string2 + " Please login again";
                } else if (i == 400) {
                    str = string2 + " Check your inputs";
                } else if (i == 500) {
                    str = string2 + " Something is getting wrong";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("Error", str);
        volleyError.printStackTrace();
    }
}
