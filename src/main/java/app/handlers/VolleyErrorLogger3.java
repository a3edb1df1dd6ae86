/*
 * Volley error listener that dismisses the shared progress dialog, then builds a readable message
 * from the error. The message is only logged, along with the stack trace.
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

public final class VolleyErrorLogger3 implements Response.ErrorListener {

	public VolleyErrorLogger3() {
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		
		ProgressHelper.dismiss();
		NetworkResponse networkResponse = volleyError.networkResponse;
		String message = "Unknown error";
		if (networkResponse == null) {
			// This is an exact class match, so subclasses of these errors keep "Unknown error".
			if (volleyError.getClass().equals(TimeoutError.class)) {
				message = "Request timeout";
			} else if (volleyError.getClass().equals(NoConnectionError.class)) {
				message = "Failed to connect server";
			}
		} else {
			String result = new String(networkResponse.data);
			try {
				// The body must be JSON with both status and message. If either is missing, the
				// exception skips the code mapping, so even a 404 stays "Unknown error".
				JSONObject response = new JSONObject(result);
				String status = response.getString("status");
				String msg = response.getString("message");
				
				Log.e("Error Status", status);
				Log.e("Error Message", msg);
				
				if (networkResponse.statusCode == 404) {
					message = "Resource not found";
				} else if (networkResponse.statusCode == 401) {
					// E.g. a 401 whose message is "Token expired" logs "Token expired Please login
					// again". Codes other than the four listed keep "Unknown error".
					message = msg + " Please login again";
				} else if (networkResponse.statusCode == 400) {
					message = msg + " Check your inputs";
				} else if (networkResponse.statusCode == 500) {
					message = msg + " Something is getting wrong";
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.i("Error", message);
		volleyError.printStackTrace();
	
	}
}
