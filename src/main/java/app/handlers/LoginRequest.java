/*
 * POST login request: Volley form-encodes the map from getParams as the body, carrying the app's
 * hash key, package name, and the mobile number and password entered.
 */
package app.handlers;

import com.zendavo.Activity.LoginActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class LoginRequest extends StringRequest {
    public final LoginActivity activity;
    /**
     * Stored as given at construction and read only when Volley asks for the body.
     */
    public final String mobile, password;

    public LoginRequest(LoginActivity activity, String url, LoginResponseListener4 listener, VolleyErrorLogger3 errorListener, String mobile, String password) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        params.put("mobile", mobile);
        // The password is not written to the log
        params.put("password", password);
        return params;
    }
}
