/*
 * Volley error callback for the report screen. It closes the progress dialog and, for a server
 * error that carries a response, shows the server's "message" field as a short toast. Any other
 * error, or a body that is not JSON with a "message", only reaches the log.
 */
package app.handlers;

import android.widget.Toast;

import com.zendavo.Activity.ReportActivity;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportErrorListener implements Response.ErrorListener {
    public final ReportActivity activity;

    public ReportErrorListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        error.printStackTrace();
        ReportActivity a = activity;
        // Dismissed before the error is examined, so every failure closes it.
        a.progressDialog.dismiss();
        NetworkResponse response = error.networkResponse;
        // Errors with no response, such as timeouts, skip the toast.
        if (error instanceof ServerError && response != null) {
            try {
                // The body is decoded with the charset from the response's Content-Type header,
                // falling back to UTF-8 when none is given.
                JSONObject obj =

                        new JSONObject(new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers, "utf-8")));
                Toast.makeText(a, obj.getString("message"), Toast.LENGTH_SHORT).show();
                System.out.println("error" + obj);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

    }
}
