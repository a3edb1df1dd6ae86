/*
 * POST request for the crop protection screen. Volley calls getParams to build the form body,
 * which carries the package name, anything putAuthParams adds and a "userid" entry.
 */
package app.handlers;

import com.zendavo.Activity.CropProtectionActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class CropProtectionRequest extends StringRequest {

    public final CropProtectionActivity activity;

    public CropProtectionRequest(CropProtectionActivity a, String url, CropProtectionResponseListener response, CropProtectionErrorListener error) {
        super(Request.Method.POST, url, response, error);
        activity = a;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("package", activity.app.getPackageName());
        // The value is the builder returned by putAuthParams, which is given the map and the key
        // names "key" and "accessToken", with UserSession's user id appended.
        map.put("userid", RequestUtils.putAuthParams(activity.app, map, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        RequestUtils.logParams(map, new StringBuilder("params="));
        return map;
    }
}
