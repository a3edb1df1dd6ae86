package app.handlers;

import com.android.volley.toolbox.StringRequest;
import com.zendavo.Activity.NewPostActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.AppUtils;

/**
 * POST for the hashtag suggestions of the post composer; sends only the credentials and the user
 * id.
 */
public final class NewPostTagsRequest extends StringRequest {
    public final NewPostActivity activity;

    public NewPostTagsRequest(NewPostActivity activity, String url, NewPostTagsResponseListener listener,
            EmptyErrorListener3 errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", activity.app.getPackageName());
        params.put("key", activity.app.getHashKey());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        Map<String, String> logged = new HashMap<>(params);
        logged.remove("accessToken");
        logged.remove("key");
        AppUtils.log("params=" + new JSONObject(logged));
        return params;
    }
}
