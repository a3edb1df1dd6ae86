/*
 * Builds a POST request for one post's likes, sending the package name, an id value built with the
 * session user id, and the post id, all read from the activity when Volley builds the body.
 */
package app.handlers;

import com.zendavo.Activity.PostLikesUserActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class PostLikesRequest extends StringRequest {

    public final PostLikesUserActivity activity;

    public PostLikesRequest(
            PostLikesUserActivity activity, String e_url, PostLikesResponseListener userLoginActivityResponseListener,
            PostLikesErrorListener errorListener) {

        super(Method.POST, e_url, userLoginActivityResponseListener, errorListener);

        this.activity = activity;

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        PostLikesUserActivity a = this.activity;
        params.put("package", a.app.getPackageName());
        // The "id" value is the text of the builder returned by RequestUtils.putAuthParams, which
        // also receives the map and the "key" and "accessToken" names, with the session's user id
        // appended.
        params.put("id", RequestUtils.putAuthParams(a.app,params,"key", "accessToken","").append(UserSession.getUserId()).toString());
        // postId is read when the body is built, so a change made on the activity before sending
        // is picked up.
        params.put("post_id",""+activity.postId);

        RequestUtils.logParams(params, new StringBuilder("params="));

        return params;
    }
}
