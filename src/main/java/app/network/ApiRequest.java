/*
 * Builds a POST to one URL with the caller's form fields and hands it to the application's shared
 * Volley queue. The caller creates it, fills params, then calls send, and the reply comes back on
 * the listener.
 */
package app.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zendavo.Util.App;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST of {@link #params} to one URL through the app's request queue; the outcome goes to the
 * listener given to {@link #send}.
 */
public final class ApiRequest {

    public final Context context;
    public final String url;
    /**
     * Caller-filled form fields, read by getParams when Volley builds the request body rather than
     * copied at send.
     */
    public Map<String, String> params = new HashMap<>();

    public ApiRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * A success passes the raw body text on, while any error calls onFailure and drops the
     * VolleyError, so a timeout and an HTTP error look alike.
     */
    public final void send(final ResponseListener listener) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onFailure();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        ((App) context.getApplicationContext()).addToRequestQueue(request);
    }
}
