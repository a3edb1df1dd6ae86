/*
 * Form POST for signing in with a Google account. The token, id, name and email given at
 * construction are sent with the app's hash key, package name and the activity's city and state.
 * The activity values are read when getParams runs, not when the request is built.
 */
package app.handlers;

import com.zendavo.Activity.MainActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;

public final class MainLoginRequest extends StringRequest {
    public final MainActivity activity;
    public final String googleId;
    public final String email;
    public final String name;
    public final String googleToken;

    public MainLoginRequest(MainActivity activity, String url, LoginResponseListener2 listener, VolleyErrorListener errorListener, String googleToken, String googleId, String name, String email) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.googleToken = googleToken;
        this.googleId = googleId;
        this.name = name;
        this.email = email;
    }

    @Override
    public Map getParams() {
        HashMap params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        params.put("google_token", googleToken);
        params.put("google_id", googleId);
        params.put("name", name);
        params.put("email", email);
        // city and state are taken from the activity at encoding time, so changes made after
        // construction are included.
        params.put("city", activity.city);
        // state is added through RequestUtils.putParam with "params=" as its last argument. Its
        // result is passed with the map to logParams.
        RequestUtils.logParams(params, RequestUtils.putParam(params, "state", activity.state, "params="));
        return params;
    }
}
