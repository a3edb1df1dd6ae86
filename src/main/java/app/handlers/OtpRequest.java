/*
 * Builds a Volley POST that sends the mobile number and OTP given to the constructor, along with
 * the app's package name and hash key and the activity's city and state.
 */
package app.handlers;

import com.zendavo.Activity.OTPActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;

public final class OtpRequest extends StringRequest {
    public final OTPActivity activity;
    public final String mobile, otp;

    public OtpRequest(OTPActivity act, String url, OtpLoginResponseListener listener, NetworkErrorListener errorListener, String mo, String otp) {
        super(Method.POST, url, listener, errorListener);
        activity = act;
        mobile = mo;
        this.otp = otp;
    }

    @Override
    public final Map getParams() {
        OTPActivity activity = this.activity;
        // The map is typed String to String, which matches the string-to-string map that Volley's
        // getParams contract expects.
        final HashMap<String, String> params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        params.put("mobile", mobile);
        String city = activity.city;
        // A null city or state is sent as an empty string, so both keys are present in every
        // request.
        if (city == null) {
            city = "";
        }
        params.put("city", city);
        String state = activity.state;
        if (state == null) {
            state = "";
        }
        params.put("state", state);
        params.put("otp", otp + "");
        StringBuilder sb = new StringBuilder("params=");
        RequestUtils.logParams(params, sb);
        return params;
    }
}
