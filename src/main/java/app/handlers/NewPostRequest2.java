/*
 * Sends the session credentials and package name as a POST form for the new-post screen. The reply
 * goes to NewPostTagsResponseListener and errors go to EmptyErrorListener3.
 */
package app.handlers;

import com.zendavo.Activity.NewPostActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.network.UserSession;
import app.util.AppUtils;
import app.util.RequestUtils;

public final class NewPostRequest2 extends StringRequest {
    public final NewPostActivity activity;

    public NewPostRequest2(NewPostActivity activity, String url, NewPostTagsResponseListener listener, EmptyErrorListener3 errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", activity.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("key", activity.app.getHashKey());
        params.put("id", UserSession.getUserId());
        // The log line is built from RequestUtils.withoutSecrets(params), not from the map itself;
        // the map is what is returned to Volley.
        AppUtils.log("params=" + new JSONObject(RequestUtils.withoutSecrets(params)));
        return params;
    }
}
