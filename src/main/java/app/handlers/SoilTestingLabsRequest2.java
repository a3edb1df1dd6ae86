/*
 * Volley POST string request for the soil-testing labs list, filtered by a state code and a
 * district. getParams sends those two values with the app package and key, and unlike the comment
 * and page requests it carries no user id or access token.
 */
package app.handlers;

import com.zendavo.Activity.SoilTestingLabsListActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;

public final class SoilTestingLabsRequest2 extends StringRequest {

    public final SoilTestingLabsListActivity activity;
    public final String stateCode, district;

    public SoilTestingLabsRequest2(SoilTestingLabsListActivity activity, String url, SoilTestingLabsResponseListener2 listener, SoilLabsErrorListener errorListener, String stateCode, String district) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.stateCode = stateCode;
        this.district = district;
    }

    @Override
    public final Map getParams() {

        HashMap params = new HashMap();
        params.put("package", activity.appController.getPackageName());
        params.put("key", activity.appController.getHashKey());

        // Sent exactly as the constructor received them.
        params.put("state_code", stateCode);
        params.put("district", district);
        RequestUtils.logParams(params, new StringBuilder(), "dfdd", "params=");
        return params;
    }
}
