/*
 * POST request for a GroupsFragment's group list. Its body carries the package name, the auth
 * values from putAuthParams and, as id, that builder's text with the session user id appended.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class GroupsRequest extends StringRequest {
    public final GroupsFragment fragment;

    public GroupsRequest(GroupsFragment groupsFragment, String str, GroupsResponseListener groupsResponseListener, RefreshErrorListener refreshErrorListener) {
        super(1, str, groupsResponseListener, refreshErrorListener);
        this.fragment = groupsFragment;
    }

    public final Map getParams() {
        // A new map is built on every call, so each read uses the current session values.
        HashMap hashMap = new HashMap();
        hashMap.put("package", this.fragment.app.getPackageName());
        StringBuilder buildKeyString =  RequestUtils.putAuthParams(this.fragment.app, hashMap, "key", "accessToken", "");
        buildKeyString.append(UserSession.getUserId());
        hashMap.put("id", buildKeyString.toString());
        RequestUtils.logParams(hashMap, new StringBuilder(), "1111", "params");
        return hashMap;
    }
}
