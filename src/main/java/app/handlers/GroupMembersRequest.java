/*
 * A Volley POST request for the members of one group. Its form body holds the package name, hash
 * key, session user id and token, and activity.groupId. The values are read each time Volley asks
 * for the parameters.
 */
package app.handlers;

import com.zendavo.Activity.GroupMembersActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;
import app.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public final class GroupMembersRequest extends StringRequest {
    public final GroupMembersActivity activity;

    public GroupMembersRequest(GroupMembersActivity activity, String url, GroupMembersResponseListener listener, GroupMembersErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("package", this.activity.app.getPackageName());
        params.put("key", this.activity.app.getHashKey());
        params.put("id", UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        // String concatenation turns the group id into decimal text, for example 42 becomes "42".
        params.put("group_id", "" + this.activity.groupId);
        // This logParams overload takes an empty builder and two extra labels, unlike the
        // "params=" prefix form used by the other requests.
        RequestUtils.logParams(params, new StringBuilder(), "comment", "params");
        return params;
    }
}
