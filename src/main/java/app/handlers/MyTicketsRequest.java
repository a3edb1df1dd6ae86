/*
 * Builds the POST request that fetches the user's tickets, sending the package name, the auth
 * values added by putAuthParams, and the user id.
 */
package app.handlers;

import com.zendavo.Activity.MyTicketsActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class MyTicketsRequest extends StringRequest {
    public final MyTicketsActivity activity;

    public MyTicketsRequest(MyTicketsActivity activity, String url,
                            TicketsResponseListener listener,
                            TicketsErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", activity.app.getPackageName());
        // The StringBuilder that putAuthParams returns, seeded with "", has the user id appended,
        // and its text becomes the "userid" value.
        StringBuilder sb = RequestUtils.putAuthParams(activity.app, params, "key", "accessToken", "");
        sb.append(UserSession.getUserId());
        params.put("userid", sb.toString());
        RequestUtils.logParams(params, new StringBuilder("params="));
        return params;
    }
}
