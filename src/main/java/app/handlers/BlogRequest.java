/*
 * Builds a POST request that sends a blog request's name, mobile, email and subject, along with
 * the app key, the package name, and the session's access token and user id.
 */
package app.handlers;

import com.zendavo.Activity.BlogRequestActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class BlogRequest extends StringRequest {
    public final BlogRequestActivity activity;
    /**
     * Form values are fixed when the request is built, while the session values are read later in
     * getParams.
     */
    public final String name;
    public final String mobile;
    public final String email;
    public final String subject;

    public BlogRequest(BlogRequestActivity activity, String url,
                       BlogRequestResponseListener listener,
                       ErrorResponseListenerCopy errorListener,
                       String name, String mobile, String email, String subject) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.subject = subject;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("email", email);
        // putParam receives the map, the key "subject" and its value, and returns the
        // StringBuilder that logParams completes with the map.
        RequestUtils.logParams(params, RequestUtils.putParam(params, "subject", subject, "params="));
        return params;
    }
}
