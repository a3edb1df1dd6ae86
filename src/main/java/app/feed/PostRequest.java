/*
 * Builds a multipart POST whose form fields identify the app, the signed-in user and one post id,
 * and carries no file parts. The FeedController supplies the app's hash key and package name,
 * while the given ResponseHandler and FeedErrorListener receive the reply. getParams reads
 * UserSession when it is called, not when the request is built.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.network.MultipartRequest;
import app.network.UserSession;
import app.util.AppUtils;

public final class PostRequest extends MultipartRequest {

    public final FeedController owner;
    public final String postId;

    public PostRequest(FeedController feedController, String str, ResponseHandler responseHandler, FeedErrorListener errorListener, String id)
    {
        // The value 1 is the code Volley uses for the POST method.
        super(1, str, responseHandler, errorListener);
        this.owner = feedController;
        postId=id;
    }

    @Override
    public final Map getParams()
    {
        HashMap map = new HashMap();
        FeedController owner = this.owner;
        map.put("key", owner.app.getHashKey());
        map.put("package", owner.app.getPackageName());
        map.put("accessToken", UserSession.getAccessToken());
        // Both id and profile_id carry the signed-in user's id, and privacy_id and user_type are
        // fixed values.
        map.put("id", UserSession.getUserId());
        map.put("profile_id", UserSession.getUserId());
        map.put("privacy_id", "1");
        map.put("user_type", "USER");
        map.put("post_id", postId);

        // The access token and key are kept out of the log.
        HashMap logged = new HashMap(map);
        logged.remove("accessToken");
        logged.remove("key");
        // Only the copy without the token and key is logged, and the full map is what gets sent.
        AppUtils.log("params=" + new JSONObject(logged) + "1212");
        return map;
    }

    @Override
    public final HashMap getFileParams()
    {
        // The empty map means the multipart body has no file parts.
        return new HashMap();
    }
}
