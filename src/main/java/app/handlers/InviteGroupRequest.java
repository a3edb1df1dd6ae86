/*
 * Posts the activity's groupId together with the app's package name and hash key and the session's
 * user id and access token. The values are read each time getParams runs, not when the request is
 * built.
 */
package app.handlers;

import com.zendavo.Activity.InviteGroupActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class InviteGroupRequest extends StringRequest {
    public final InviteGroupActivity activity;

    public InviteGroupRequest(InviteGroupActivity act, String url, InviteGroupResponseListener l, LoggingErrorListener el) {
        super(Method.POST, url, l, el);
        activity = act;
    }

    @Override
    public final Map getParams() {
        InviteGroupActivity activity = this.activity;
        HashMap params = new HashMap<>();
        params.put("package", activity.app.getPackageName());
        params.put("key", activity.app.getHashKey());
        params.put("id", UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        // Appending "" stores groupId's string form, whatever its declared type.
        params.put("group_id", activity.groupId + "");
        RequestUtils.logParams(params, new StringBuilder(), "comment", "params");
        return params;
    }
}
