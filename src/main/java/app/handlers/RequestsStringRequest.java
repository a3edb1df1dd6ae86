/*
 * Builds a POST for the requests screen whose form body holds the package name, hash key, user id,
 * access token and the activity's group id.
 */
package app.handlers;

import com.zendavo.Activity.RequestsActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class RequestsStringRequest extends StringRequest {

    public final RequestsActivity activity;

    public RequestsStringRequest(RequestsActivity activity, String url, RequestsResponseListener listener, RequestsErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        RequestsActivity a = activity;
        params.put("package", a.app.getPackageName());
        params.put("key", a.app.getHashKey());
        params.put("id", UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        // The numeric group id is turned into text by string concatenation.
        params.put("group_id", a.groupId + "");
        // credentials are left out of the logged copy
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("accessToken");
        loggedParams.remove("key");
        RequestUtils.logParams(loggedParams, new StringBuilder(), "comment", "params");
        return params;
    }
}
