/*
 * Request for one group's details. It identifies the group by the activity's groupId and sends the
 * package name, auth values and user id, all read when getParams runs.
 */
package app.handlers;

import com.zendavo.Activity.ViewGroupActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class GroupParamsRequest extends StringRequest {
    public final ViewGroupActivity activity;

    public GroupParamsRequest(ViewGroupActivity viewGroupActivity, String str, ViewGroupResponseListener responseListener, ViewGroupErrorListener errorListener) {
        super(1, str, responseListener, errorListener);
        this.activity = viewGroupActivity;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        ViewGroupActivity viewGroupActivity = this.activity;
        hashMap.put("package", viewGroupActivity.app.getPackageName());
        // RequestUtils.putAuthParams gets the map, the key and accessToken names, and an empty
        // prefix. The user id is appended to the builder it returns, and that text becomes the id
        // value.
        hashMap.put("id", RequestUtils.putAuthParams(viewGroupActivity.app, hashMap, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        // Concatenating with an empty string sends the group id as text.
        hashMap.put("group_id", "" + viewGroupActivity.groupId);
        RequestUtils.logParams(hashMap, new StringBuilder(), "1111", "params");
        return hashMap;
    }
}
