/*
 * Builds the POST request that logs in with the given mobile number, with OtpResponseListener2 and
 * VolleyErrorListener2 handling the outcome. The body carries the app's hash key, the package name
 * and the mobile number.
 */
package app.handlers;

import com.zendavo.Activity.OTPActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;

public final class OtpLoginRequest extends StringRequest {
    public final OTPActivity activity;
    public final String mobile;

    public OtpLoginRequest(OTPActivity activity, String url,OtpResponseListener2 listener,
                           VolleyErrorListener2 errorListener,
                           String mobile) {

        super(Method.POST, url, listener, errorListener);

        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());

        // mobile goes in through RequestUtils.putParam, and its result is passed to logParams
        // along with the map.
        RequestUtils.logParams(params, RequestUtils.putParam(params, "mobile", mobile, "params="));
        return params;
    }
}
