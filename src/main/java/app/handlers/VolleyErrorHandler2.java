/*
 * Error listener that hides the progress indicator and logs a readable message, which it picks
 * from the error's class or from its HTTP status and JSON body. It only logs; it shows nothing to
 * the user.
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

public final class VolleyErrorHandler2 implements Response.ErrorListener {
	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		ProgressHelper.dismiss();
		String errorMsg = "Unknown error";
		NetworkResponse networkResponse = volleyError.networkResponse;
		if (networkResponse == null) {
			// getClass().equals matches the exact class only, so a subclass of TimeoutError or
			// NoConnectionError keeps Unknown error.
			if (volleyError.getClass().equals(TimeoutError.class)) {
				errorMsg = "Request timeout";
			} else if (volleyError.getClass().equals(NoConnectionError.class)) {
				errorMsg = "Failed to connect server";
			}
		} else {
			// The bytes are decoded with the platform default charset.
			String result = new String(networkResponse.data);
			try {
				// The body must be JSON with both status and message; if either is missing, the
				// JSONException skips the status mapping and the message stays Unknown error.
				JSONObject response = new JSONObject(result);
				String statusTag = response.getString("status");
				String ms = response.getString("message");
				Log.e("Error Status", statusTag);
				Log.e("Error Message", ms);
				// Example: a 401 whose message is Token expired gives Token expired Please login
				// again. Statuses other than 404, 401, 400 and 500 keep Unknown error.
				if (networkResponse.statusCode == 404) {
					errorMsg = "Resource not found";
				} else if (networkResponse.statusCode == 401) {
					errorMsg = ms+" Please login again";
				} else if (networkResponse.statusCode == 400) {
					errorMsg = ms+" Check your inputs";
				} else if (networkResponse.statusCode == 500) {

					errorMsg = ms+" Something is getting wrong";
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.i("Error", errorMsg);
		volleyError.printStackTrace();
	}
}
