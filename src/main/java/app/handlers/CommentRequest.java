/*
 * Posts a user's comment on a post as a Volley POST (method 1). The form body holds the package
 * name, the app hash key, the session user id and access token, the target post id and the comment
 * text. The body is logged through RequestUtils before Volley sends it.
 */
package app.handlers;

import app.network.UserSession;
import app.util.RequestUtils;

import com.zendavo.Activity.CommentActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CommentRequest extends StringRequest {
    public final CommentActivity activity;
    public final String comment;
    public final int postId;

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        CommentActivity commentActivity = this.activity;
        hashMap.put("package", commentActivity.app.getPackageName());
        hashMap.put("key", commentActivity.app.getHashKey());
        hashMap.put("id", UserSession.getUserId());
        hashMap.put("accessToken", UserSession.getAccessToken());
        // Concatenating with an empty string turns the int into its decimal text, so post 42 is
        // sent as "42".
        hashMap.put("post_id", "" + this.postId);
        hashMap.put("comment", this.comment);
        RequestUtils.logParams(hashMap, new StringBuilder(), "1111", "params");
        return hashMap;
    }

    /**
     * Stores the post id and text that getParams reads each time Volley asks for the body.
     */
    public CommentRequest(CommentActivity activity, String str, CommentResponseListener listener, CommentErrorListener errorListener, int postId, String comment) {
        super(1, str, listener, errorListener);
        this.activity = activity;
        this.postId = postId;
        this.comment = comment;
    }
}
