/*
 * Builds a POST login request whose form body holds the app key, the package name, the provider's
 * token and id, and the user's name and email. The key and package name are read from the
 * activity's app when Volley calls getParams; the other values are fixed at construction.
 */
package app.handlers;

import com.zendavo.Activity.LoginActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;

public final class FacebookLoginRequest2 extends StringRequest {

    public final String facebookToken, facebookId, name, email;
    public final LoginActivity activity;

    public FacebookLoginRequest2(LoginActivity activity, String url, LoginResponseListener3 response, GenericErrorListener error, String token, String id, String name, String email) {

        super(Method.POST, url, response, error);
        this.activity = activity;
        this.facebookToken = token;
        this.facebookId = id;
        this.name = name;
        this.email = email;
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        LoginActivity activity = this.activity;
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        params.put("facebook_token", facebookToken);
        params.put("facebook_id", facebookId);
        params.put("name", name);

        // The email entry is added through RequestUtils.putParam, and that call's return value is
        // passed to logParams together with the map.
        RequestUtils.logParams(params, RequestUtils.putParam(params, "email", email, "params="));

        return params;
    }

}
