/*
 * Sends a POST whose form carries the session's access token and user id, the app's hash key and
 * package name, and the apmc value fixed at construction. Volley calls getParams when it builds
 * the body.
 */
package app.handlers;

import com.zendavo.Activity.MandiActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class MandiRequest2 extends StringRequest {
    public final MandiActivity activity;
    public final String apmc;

    public MandiRequest2(MandiActivity activity, String url, MandiResponseListener2 listener, MandiErrorListener2 errorListener, String apmc) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.apmc = apmc;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", activity.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        params.put("key", activity.app.getHashKey());
        params.put("apmc", apmc);
        // The map is logged through RequestUtils.logParams under the "dfdd" tag before it is
        // returned.
        RequestUtils.logParams(params, new StringBuilder(), "dfdd", "params=");
        return params;
    }
}
