/*
 * Shared error listener for Volley requests. It closes the progress dialog and builds a
 * human-readable message, which is logged and not shown to the user. Transport failures are told
 * apart by error class; server replies are parsed as JSON for status and message.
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

public final class ErrorStatusListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ProgressHelper.dismiss();
        NetworkResponse networkResponse = volleyError.networkResponse;
        String str = "Unknown error";
        if (networkResponse == null) {
            // Uses getClass().equals, so only exactly TimeoutError or NoConnectionError match;
            // anything else with no response stays "Unknown error".
            if (volleyError.getClass().equals(TimeoutError.class)) {
                str = "Request timeout";
            } else if (volleyError.getClass().equals(NoConnectionError.class)) {
                str = "Failed to connect server";
            }
        } else {
            // A non-JSON body, or one missing status or message, throws JSONException, and the
            // default message is logged.
            String str2 = new String(networkResponse.data);
            try {
                JSONObject jSONObject = new JSONObject(str2);
                String string = jSONObject.getString("status");
                String string2 = jSONObject.getString("message");
                Log.e("Error Status", string);
                Log.e("Error Message", string2);
                int i = networkResponse.statusCode;
                // Only these four codes are mapped: a 500 with message "DB down" logs "DB down
                // Something is getting wrong", while a 502 keeps "Unknown error".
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
