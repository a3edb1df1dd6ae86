/*
 * Volley error listener with an empty callback, so every request error is dropped unreported.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener3 implements Response.ErrorListener {

	public EmptyErrorListener3() {
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
	}
}
