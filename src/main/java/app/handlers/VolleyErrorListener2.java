package app.handlers;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.ui.ProgressHelper;

/**
 * Error listener of the OTP resend request: closes the progress dialog and logs the failure.
 */
public final class VolleyErrorListener2 implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        Log.i("Error", String.valueOf(error));
        error.printStackTrace();
    }
}
