/*
 * Volley POST string request about one post, sent from the comment screen. getParams builds its
 * form body from the app package and key, the stored session id and token, and the post id.
 */
package app.handlers;

import com.zendavo.Activity.CommentActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class CommentRequest2 extends StringRequest {

    public final CommentActivity activity;
    public final int postId;

    public CommentRequest2(CommentActivity activity, String url, CommentsResponseListener listener, ErrorLogListener2 error, int postId) {
        super(Request.Method.POST, url, listener, error);
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public final Map getParams() {

        HashMap params = new HashMap();
        params.put("package", activity.app.getPackageName());
        params.put("key", activity.app.getHashKey());

        params.put("id", UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        // The int post id is turned into a string by concatenation, since the form map holds text
        // values.
        params.put("post_id", postId+"");
        RequestUtils.logParams(params, new StringBuilder(), "comment", "params");

        return params;
    }
}
