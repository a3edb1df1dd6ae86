/*
 * POST request for one post's details, keyed by the activity's postId. Volley calls getParams to
 * build the form body.
 */
package app.handlers;

import com.zendavo.Activity.PostDetailsActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class PostDetailsRequest2 extends StringRequest {

    public final PostDetailsActivity activity;

    public PostDetailsRequest2(PostDetailsActivity a, String url, PostDetailsResponseListener2 listener, PostDetailsErrorListener error) {
        super(Request.Method.POST, url, listener, error);
        activity = a;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        PostDetailsActivity a = activity;
        params.put("package", a.app.getPackageName());
        // The "id" value is the builder returned by putAuthParams with UserSession's user id
        // appended. putAuthParams also receives the map and the key names.
        params.put("id", RequestUtils.putAuthParams(a.app, params, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        // postId is read when Volley builds the body, not when the request is created.
        params.put("post_id", "" + a.postId);
        RequestUtils.logParams(params, new StringBuilder(), "1111", "params");
        return params;
    }
}
