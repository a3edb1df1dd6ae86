/*
 * Error listener for Volley requests: it hides the progress dialog, then derives an error message
 * that goes only to the log. With no HTTP response it distinguishes timeouts from connection
 * failures; otherwise it reads the JSON error body and maps the status code.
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

public final class ApiErrorListener4 implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ProgressHelper.dismiss();
        NetworkResponse networkResponse = volleyError.networkResponse;
        String str = "Unknown error";
        if (networkResponse == null) {
            // This is an exact class match, so subclasses of these error types are reported as
            // "Unknown error".
            if (volleyError.getClass().equals(TimeoutError.class)) {
                str = "Request timeout";
            } else if (volleyError.getClass().equals(NoConnectionError.class)) {
                str = "Failed to connect server";
            }
        } else {
            // The bytes are turned into text with the default charset. A body that isn't JSON, or
            // lacks status or message, lands in the catch, and the message stays "Unknown error".
            String str2 = new String(networkResponse.data);
            try {
                JSONObject jSONObject = new JSONObject(str2);
                String string = jSONObject.getString("status");
                String string2 = jSONObject.getString("message");
                Log.e("Error Status", string);
                Log.e("Error Message", string2);
                int i = networkResponse.statusCode;
                // For example, a 400 reply with message "Invalid name" logs "Invalid name Check
                // your inputs", while a 403 keeps "Unknown error".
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
