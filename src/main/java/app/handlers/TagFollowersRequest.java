/*
 * Form POST for a tag's followers list. Its body is built from the session user and app values
 * each time getParams runs.
 */
package app.handlers;

import com.zendavo.Activity.TagFollowersActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class TagFollowersRequest extends StringRequest {
    public final TagFollowersActivity activity;

    public TagFollowersRequest(TagFollowersActivity activity, String url, FollowersResponseListener listener, TagFollowersErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map getParams() {
        HashMap params = new HashMap<>();
        params.put("package", activity.app.getPackageName());
        // id is the text of the builder returned by RequestUtils.putAuthParams with the user id
        // appended. params is given to that call before id is stored.
        params.put("id", RequestUtils.putAuthParams(activity.app, params, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        params.put("profile_id", UserSession.getUserId());
        // logParams receives the finished map and a builder that already holds "params=".
        RequestUtils.logParams(params, new StringBuilder("params="));
        return params;
    }
}
