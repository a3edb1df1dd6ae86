/*
 * POST request from MainActivity that submits a mobile number together with only the app's hash
 * key and package; no access token or user id is sent. Replies go to the success and error
 * listeners given to the constructor.
 */
package app.handlers;

import com.zendavo.Activity.MainActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;

public final class MobileNumberRequest extends StringRequest {

    public final MainActivity activity;
    public final String mobile;

    public MobileNumberRequest(MainActivity activity, String url,
                               OtpResponseListener responseListener,
                               TimeoutErrorLogListener errorListener,
                               String mobile) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap<String, String>();
        MainActivity activity = this.activity;
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        // The mobile entry is added by putParam, and the full map is then logged with the
        // StringBuilder it returns.
        RequestUtils.logParams(params, RequestUtils.putParam(params, "mobile", this.mobile, "params="));

        return params;
    }
}
