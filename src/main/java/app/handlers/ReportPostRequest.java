/*
 * Builds the POST request that reports a post. It sends the post id, category and description
 * along with the app key, the package name, the user id and the access token. It logs the
 * parameters under the "register" tag.
 */
package app.handlers;

import android.util.Log;

import com.zendavo.Activity.ReportActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util.RequestUtils;
import app.network.UserSession;

public final class ReportPostRequest extends StringRequest {
    public final ReportActivity activity;
    public final String postId;
    public final String category;
    public final String description;

    public ReportPostRequest(ReportActivity activity, String url,
                             ReportPostResponseListener listener,
                             ReportErrorListener errorListener,
                             String postId, String category, String description) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.postId = postId;
        this.category = category;
        this.description = description;
    }

    @Override
    public Map<String, String> getParams() {
        Log.d("login", "params");
        Map<String, String> params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        params.put("id", UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("postID", postId);
        params.put("category", category);
        // putParam receives the map, the key "description" and its value, and returns the log
        // builder started with "params="; the JSON of the logged map is appended to that builder.
        StringBuilder log = RequestUtils.putParam(params, "description", description, "params=");
        // Keep the API key and access token out of the log
        Map<String, String> logged = new HashMap<>(params);
        // The copy is taken after every put, so these removals change only what is logged; the
        // returned map still carries both values.
        logged.remove("key");
        logged.remove("accessToken");
        Log.d("register", log.append(new JSONObject(logged)).toString());
        return params;
    }
}
