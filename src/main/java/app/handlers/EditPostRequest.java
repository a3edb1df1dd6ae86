/*
 * Multipart Volley request that edits an existing post. getParams sends the new text, the privacy
 * id and the activity's post id along with the app and session credentials. getFileParams adds no
 * file parts, and a token-free copy of the fields is logged as JSON.
 */
package app.handlers;

import com.zendavo.Activity.EditPostActivity;

import java.util.HashMap;
import java.util.Map;

import app.network.MultipartRequest;
import app.network.UserSession;
import org.json.JSONObject;
import app.util.AppUtils;

public final class EditPostRequest extends MultipartRequest
{
    public final EditPostActivity activity;
    public final String text;
    public final int privacyId;

    public EditPostRequest(final EditPostActivity activity,
                           final String url,
                           final EditPostResponseListener listener,
                           final ApiErrorListenerTwo errorListener,
                           final String text,
                           final int privacyId)
    {
        super(url, listener, errorListener);
        this.activity = activity;
        this.text = text;
        this.privacyId = privacyId;
    }

    @Override
    public final Map getParams()
    {
        final EditPostActivity act = activity;
        final HashMap params = new HashMap();
        params.put("key", act.app.getHashKey());
        params.put("package", act.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        params.put("text", text);
        // Ints become strings by concatenation with an empty string, so privacy id 2 is sent as
        // "2". The same holds for post_id.
        params.put("privacy_id", "" + privacyId);
        params.put("post_id", "" + act.postId);

        // The logged copy leaves out the access token
        final HashMap logged = new HashMap(params);
        logged.remove("accessToken");
        // The log line is the JSON of the copy followed by the literal text 1212.
        AppUtils.log("params=" + new JSONObject(logged) + "1212");
        return params;
    }

    @Override
    public final HashMap getFileParams()
    {
        // A fresh empty map on each call means the edit carries only text fields and no files.
        return new HashMap();
    }
}
