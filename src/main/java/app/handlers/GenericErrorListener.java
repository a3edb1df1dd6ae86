/*
 * Generic Volley error handler that dismisses the progress dialog, derives a one-line description
 * of the failure, and writes it to the log with the stack trace; nothing is shown to the user. A
 * missing network response means a transport failure, classed by the error's exact type. Otherwise
 * the JSON body and the HTTP status code decide the text.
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

public final class GenericErrorListener implements Response.ErrorListener{

    @Override
    public final void onErrorResponse(VolleyError error) {

        // Dismissed first, so the dialog closes on every branch, including a malformed body.
        ProgressHelper.dismiss();

        String str;

        if (error.networkResponse == null) {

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

            // Decoded with the platform default charset.
            String result = new String(error.networkResponse.data);

            try {

                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.getString("status");
                String message = jsonObject.getString("message");
                Log.e("Error Status", status);
                Log.e("Error Message", message);

                // Reached only when the body has both status and message keys. For example, a 500
                // with message "DB down" logs "DB down Something is getting wrong".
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
