/*
 * POST that asks for the crops list. It sends the app's package name and key, the session's access
 * token and user id, and an "info" flag of "1". Response and error handling go to the listeners
 * passed to StringRequest.
 */
package app.handlers;

import com.zendavo.Activity.CropsListActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.AppUtils;

public final class CropsListRequest extends StringRequest {
    public final CropsListActivity activity;

    public CropsListRequest(CropsListActivity cg, String url, CropsListResponseListener s, CropsListErrorListener e) {
        super(Request.Method.POST, url, s, e);
        this.activity =cg;
    }

    @Override

    public final Map getParams() {
        // A new map is built on each call, so every call reads the session's current token and id.
        Map<String, String> params = new HashMap<>();
        CropsListActivity x = activity;
        params.put("package", x.app.getPackageName());
        params.put("key", x.app.getHashKey());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId() + "");
        params.put("info", "1");
        AppUtils.log("params=" + params.keySet());

        return params;
    }
}
