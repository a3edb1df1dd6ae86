/*
 * Sends a POST for CreateGroupStep2Fragment carrying only the package name and the app's hash key.
 * Unlike the other requests here, it sends no putAuthParams fields and no user id.
 */
package app.social;

import app.util.RequestUtils;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class GroupsRequest3 extends StringRequest {
    public final CreateGroupStep2Fragment owner;

    public GroupsRequest3(CreateGroupStep2Fragment owner, String url, PrivacyListener listener, ToastErrorListener listener2) {
        super(Method.POST, url, listener, listener2);
        this.owner = owner;
    }


    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", owner.app.getPackageName());
        params.put("key", owner.app.getHashKey());
        RequestUtils.logParams(params, new StringBuilder(), "", "params");
        return params;
    }
}
