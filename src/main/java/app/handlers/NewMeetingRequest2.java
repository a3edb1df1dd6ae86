/*
 * Builds a POST whose form body carries the package name, access token, hash key and user id, with
 * a hashtags listener for the reply.
 */
package app.handlers;

import com.zendavo.Activity.NewMeetingActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.network.UserSession;
import app.util.AppUtils;

/**
 * POST request that sends only the session and app parameters.
 */
public final class NewMeetingRequest2 extends StringRequest {

    public final NewMeetingActivity activity;

    public NewMeetingRequest2(NewMeetingActivity activity, String url, HashtagsResponseListener listener, EmptyErrorListener errorListener) {
        // Volley calls getParams to build the body of this POST.
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        NewMeetingActivity a = activity;
        params.put("package", a.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("key", a.app.getHashKey());
        params.put("id", UserSession.getUserId());
        // credentials are left out of the logged copy
        Map<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("accessToken");
        loggedParams.remove("key");
        // The logged JSON holds only package and id.
        AppUtils.log("params=" + new JSONObject(loggedParams));
        return params;
    }
}
