/*
 * A Volley POST request for one crop's details. Its form body is built from the package name,
 * authentication fields written by RequestUtils, the user id and the activity's cropId.
 */
package app.handlers;

import com.zendavo.Activity.CropsInfoActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;
import app.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public final class CropsInfoRequest extends StringRequest {
    public final CropsInfoActivity activity;

    public CropsInfoRequest(CropsInfoActivity activity, String url, CropsInfoResponseListener listener, CropsInfoErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", this.activity.app.getPackageName());
        // putAuthParams receives the map and runs before the id entry is written. The builder it
        // returns gets the user id appended, and that text is stored under "id".
        params.put("id", RequestUtils.putAuthParams(this.activity.app, params, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        // putParam runs first, as an argument, so crop_id is already in the map when logParams
        // receives it.
        RequestUtils.logParams(params, RequestUtils.putParam(params, "crop_id", activity.cropId, "params="));
        return params;
    }


}
