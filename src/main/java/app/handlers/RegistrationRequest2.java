/*
 * Builds the POST request for the registration screen, with RegistrationResponseListener and
 * RegistrationErrorListener receiving the result. It sends only the app's hash key and package
 * name.
 */
package app.handlers;

import com.zendavo.Activity.RegistrationActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;

public final class RegistrationRequest2 extends StringRequest {
    public final RegistrationActivity activity;

    public RegistrationRequest2(RegistrationActivity activity, String url,
                                RegistrationResponseListener listener,
                                RegistrationErrorListener errorListener) {

        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());

        // No extra field is added here, so logging starts from a fresh builder holding only the
        // prefix "params=".
        RequestUtils.logParams(params, new StringBuilder("params="));
        return params;
    }
}
