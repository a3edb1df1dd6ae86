/*
 * POST request for the groups list. Volley calls getParams to build the form body, then sends the
 * reply to GroupsResponseListener2 and any failure to GroupsRefreshErrorListener.
 */
package app.social;

import com.zendavo.Util.App;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class GroupsRequest2 extends StringRequest {
    public final GroupsFragment owner;

    public GroupsRequest2(GroupsFragment fragment, String url, GroupsResponseListener2 listener, GroupsRefreshErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.owner = fragment;
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        final GroupsFragment mFragment = owner;
        App app = mFragment.app;

        params.put("package", app.getPackageName());
        // putAuthParams receives the same map and returns a builder; the session user id is
        // appended to that builder and the result becomes the "id" value.
        params.put("id", RequestUtils.putAuthParams(app, params, "key", "accessToken", "")
                .append(UserSession.getUserId()).toString());
        StringBuilder url = new StringBuilder();
        RequestUtils.logParams(params, url, "1111", "params");
        return params;
    }
}
