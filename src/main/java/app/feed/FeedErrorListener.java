/*
 * Turns a Volley failure into a readable message and logs it, after dismissing the shared progress
 * dialog. When there is no network response, it tells a timeout from a failed connection by the
 * exact error class. When there is a response, it parses the body as JSON with status and message
 * fields and picks the text by HTTP status code. The message is only written to the log.
 */
package app.feed;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ProgressHelper;

public final class FeedErrorListener implements Response.ErrorListener{

    @Override
    public final void onErrorResponse(VolleyError paramVolleyError)
    {
        ProgressHelper.dismiss();
        NetworkResponse localNetworkResponse = paramVolleyError.networkResponse;
        String str = "Unknown error";
        if (localNetworkResponse == null)
        {
            // getClass().equals matches only the exact class, so subclasses of these errors keep
            // "Unknown error".
            if (paramVolleyError.getClass().equals(TimeoutError.class))
                str = "Request timeout";
            else if (paramVolleyError.getClass().equals(NoConnectionError.class))
                str = "Failed to connect server";
        }
        else
        {
            try
            {
                // If the body is not JSON or lacks status or message, a JSONException is thrown
                // and str stays "Unknown error", even for known status codes.
                JSONObject localJSONObject = new JSONObject(new String(paramVolleyError.networkResponse.data));
                String s1 = localJSONObject.getString("status");
                String s2 = localJSONObject.getString("message");
                Log.e("Error Status", s1);
                Log.e("Error Message", s2);
                int i = paramVolleyError.networkResponse.statusCode;
                // For example, a 401 whose message is "Token expired" gives "Token expired Please
                // login again". Codes other than these four keep "Unknown error".
                if (i == 404)
                    str = "Resource not found";
                else if (i == 401)
                    str = s2 + " Please login again";
                else if (i == 400)
                    str = s2 + " Check your inputs";
                else if (i == 500)
                    str = s2 + " Something is getting wrong";
            }
            catch (JSONException localJSONException)
            {
                localJSONException.printStackTrace();
            }
        }
        Log.i("Error", str);
        paramVolleyError.printStackTrace();
    }
}
