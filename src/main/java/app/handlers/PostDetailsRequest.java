/*
 * Multipart POST for PostDetailsActivity that asks for one post by id and sends no file parts. The
 * fields are the app's hash key and package, the session access token, the user id sent both as id
 * and as profile_id, a fixed privacy_id of 1 and a user_type of USER, plus the activity's postId.
 * A copy of the fields, without the access token and key, is written to the log.
 */
package app.handlers;

import com.zendavo.Activity.PostDetailsActivity;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util.RequestUtils;
import app.network.MultipartRequest;
import app.network.UserSession;
import app.util.AppUtils;

public final class PostDetailsRequest extends MultipartRequest {

    public final PostDetailsActivity activity;

    public PostDetailsRequest(PostDetailsActivity activity, String url,
                              PostDetailsResponseListener responseListener, ErrorLogListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap<String, String>();
        PostDetailsActivity activity = this.activity;
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        params.put("profile_id", UserSession.getUserId());
        params.put("privacy_id", "1");
        params.put("user_type", "USER");
        // postId is read from the activity when Volley builds the body, so it must be set before
        // the request is queued.
        StringBuilder log = RequestUtils.putParam(params, "post_id", activity.postId, "params=");
        // Credentials are left out of the logged copy
        JSONObject loggedParams = new JSONObject(params);
        loggedParams.remove("accessToken");
        loggedParams.remove("key");
        AppUtils.log(log.append(loggedParams).append("1212").toString());
        return params;
    }

    @Override
    public final HashMap getFileParams() {
        // A new empty map on each call, so the body carries only the text fields.
        return new HashMap<>();
    }
}
