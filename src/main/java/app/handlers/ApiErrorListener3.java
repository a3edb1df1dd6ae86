/*
 * Volley error listener that closes the progress dialog and works out a short text for the
 * failure, which it only logs. With no HTTP response, the error's exact class picks the text. With
 * a response, the body must parse as JSON holding status and message, and the status code picks
 * the text.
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

public final class ApiErrorListener3 implements Response.ErrorListener{

    @Override
    public final void onErrorResponse(VolleyError error) {

        ProgressHelper.dismiss();

        String str;

        if (error.networkResponse == null) {

            // Exact class equality, so a subclass of TimeoutError or NoConnectionError falls
            // through to "Unknown error".
            if (error.getClass().equals(TimeoutError.class)) {
                str = "Request timeout";
            }

            else if (error.getClass().equals(NoConnectionError.class)) {
                str = "Failed to connect server";
            }

            else
                str = "Unknown error";

        }

        else {

            String result = new String(error.networkResponse.data);

            try {

                JSONObject jsonObject = new JSONObject(result);
                // Both keys are required. If either is missing, the JSONException path yields
                // "Unknown error", even for a 404.
                String status = jsonObject.getString("status");
                String message = jsonObject.getString("message");
                Log.e("Error Status", status);
                Log.e("Error Message", message);

                // For example, a 401 whose message is "Session expired" gives "Session expired
                // Please login again". Codes other than 400, 401, 404 and 500 give "Unknown
                // error".
                if (error.networkResponse.statusCode == 404)
                    str = "Resource not found";

                else if (error.networkResponse.statusCode == 401)
                    str = message + " Please login again";

                else if (error.networkResponse.statusCode == 400)
                    str = message + " Check your inputs";

                else if (error.networkResponse.statusCode == 500)
                    str = message + " Something is getting wrong";

                else
                    str = "Unknown error";

            } catch (JSONException e) {
                e.printStackTrace();
                str = "Unknown error";
            }

        }

        Log.i("Error", str);
        error.printStackTrace();
    }
}
