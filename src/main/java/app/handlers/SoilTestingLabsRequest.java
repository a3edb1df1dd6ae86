/*
 * POST request that lists soil testing labs for one state. The state code is fixed at
 * construction, and getParams sends it with the package name and the app's hash key. No user id is
 * sent.
 */
package app.handlers;

import com.zendavo.Activity.SoilTestingLabsListActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;

public final class SoilTestingLabsRequest extends StringRequest {

    public final SoilTestingLabsListActivity activity;
    public final String stateCode;

    public SoilTestingLabsRequest(SoilTestingLabsListActivity a, String url, SoilTestingLabsResponseListener listener, SoilTestingLabsErrorListener listener2, String code) {
        super(Request.Method.POST, url, listener, listener2);
        activity = a;
        stateCode = code;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        SoilTestingLabsListActivity a = activity;
        params.put("package", a.app.getPackageName());
        params.put("key", a.app.getHashKey());
        params.put("state_code", stateCode);
        RequestUtils.logParams(params, new StringBuilder(), "dfdd", "params=");
        return params;
    }
}
