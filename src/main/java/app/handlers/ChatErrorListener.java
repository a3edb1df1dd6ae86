/*
 * Restores the chat screen's send controls after a failed request and logs a readable cause.
 * Without a server response the cause comes from the exact error class. With one, the body must be
 * JSON holding both "status" and "message", and the HTTP status code picks the text.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.zendavo.Activity.ChatActivity;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error listener for ChatActivity requests.
 */
public final class ChatErrorListener implements Response.ErrorListener {

    public final ChatActivity activity;

    public ChatErrorListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ChatActivity a = this.activity;
        // The spinner is hidden and the send button shown again so the user can send once more.
        a.binding.progressBar.setVisibility(View.GONE);
        a.binding.sendButton.setVisibility(View.VISIBLE);
        if (a.progressDialog != null) {
            a.dismissProgressDialog();
        }

        String errorMessage = "Unknown error";
        if (volleyError.networkResponse == null) {
            // Class equality matches only these exact types, not subclasses; any other transport
            // error keeps "Unknown error".
            if (volleyError.getClass().equals(TimeoutError.class)) {
                errorMessage = "Request timeout";
            } else if (volleyError.getClass().equals(NoConnectionError.class)) {
                errorMessage = "Failed to connect server";
            }
        } else {
            // The body is decoded with the platform default charset.
            String result = new String(volleyError.networkResponse.data);
            try {
                JSONObject response = new JSONObject(result);
                String status = response.getString("status");
                String message = response.getString("message");

                Log.e("Error Status", status);
                Log.e("Error Message", message);

                // For example a 401 whose message is "Token expired" yields "Token expired Please
                // login again"; codes other than these four, or a body missing either key, leave
                // "Unknown error".
                if (volleyError.networkResponse.statusCode == 404) {
                    errorMessage = "Resource not found";
                } else if (volleyError.networkResponse.statusCode == 401) {
                    errorMessage = message + " Please login again";
                } else if (volleyError.networkResponse.statusCode == 400) {
                    errorMessage = message + " Check your inputs";
                } else if (volleyError.networkResponse.statusCode == 500) {
                    errorMessage = message + " Something is getting wrong";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("Error", errorMessage);
        volleyError.printStackTrace();
    }
}
