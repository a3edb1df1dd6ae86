/*
 * A Volley POST request made from the splash screen. It carries the package name, token, hash key,
 * user id and session language. The values are read when Volley asks for the parameters, so they
 * reflect the session at that moment.
 */
package app.handlers;

import com.zendavo.Activity.SplashActivity2;
import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;
import app.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public final class SplashRequest extends StringRequest {

    public final SplashActivity2 activity;

    public SplashRequest(SplashActivity2 activity, String url, SplashProfileResponseListener listener, SplashErrorListener2 errorListener) {
        // Method.POST resolves through the inherited Request.Method, so no import is needed.
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        params.put("package", activity.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("key", activity.app.getHashKey());
        params.put("id", UserSession.getUserId());
        params.put("lang", UserSession.getLanguage());
        // The finished map is logged under the "params" label before Volley encodes it.
        RequestUtils.logParams(params, new StringBuilder(), "", "params");
        return params;
    }
}
