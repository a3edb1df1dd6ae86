/*
 * Builds the POST login request for a Facebook sign-in. It sends the token, id, name and email
 * given at construction, together with the app key, the package name, and the city and state held
 * by MainActivity.
 */
package app.handlers;

import com.zendavo.Activity.MainActivity;
import com.android.volley.toolbox.StringRequest;

import app.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public final class FacebookLoginRequest extends StringRequest {
    public final MainActivity activity;
    public final String facebookToken;
    public final String facebookId;
    public final String name;
    public final String email;

    public FacebookLoginRequest(MainActivity activity, String url,
                                LoginResponseListener listener,
                                ErrorResponseListener errorListener,
                                String facebookToken, String facebookId,
                                String name, String email) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.facebookToken = facebookToken;
        this.facebookId = facebookId;
        this.name = name;
        this.email = email;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        params.put("facebook_token", facebookToken);
        params.put("facebook_id", facebookId);
        params.put("name", name);
        params.put("email", email);
        // City and state are read from the activity when Volley builds the body, so the values
        // sent are the ones it holds at that moment, not at construction.
        params.put("city", activity.city);
        RequestUtils.logParams(params, RequestUtils.putParam(params, "state", activity.state, "params="));
        return params;
    }
}
