package app.handlers;

import com.zendavo.Activity.ForgetPasswordActivity;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;
import app.util.RequestUtils;

/**
 * The two POSTs of the forgot-password screen. Built with a mobile number it checks the number
 * (FORGOT_PASSWORD): only key, mobile and package are sent, with no user id or access token. Built
 * with a new password and the phone verification's token and user id it sets the password
 * (RESET_PASSWORD); the mobile number is then read from the activity at send time.
 */
public final class ForgetPasswordRequest extends StringRequest {
    public final ForgetPasswordActivity activity;
    public final String mobile;
    public final String firebaseAuthToken;
    public final String firebaseUserId;
    public final String password;

    public ForgetPasswordRequest(ForgetPasswordActivity cg, String url, ForgetPasswordResponseListener2 s, ForgetPasswordErrorListener e, String mobile) {
        super(Request.Method.POST, url, s, e);
        this.activity =cg;
        this.mobile = mobile;
        this.password = null;
        this.firebaseAuthToken = null;
        this.firebaseUserId = null;
    }

    public ForgetPasswordRequest(ForgetPasswordActivity activity, String url, ForgetPasswordResponseListener listener, ApiErrorHandlerSecond errorListener, String password, String firebaseAuthToken, String firebaseUserId) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.mobile = null;
        this.password = password;
        this.firebaseAuthToken = firebaseAuthToken;
        this.firebaseUserId = firebaseUserId;
    }

    @Override

    public final Map getParams() {
        // Only the reset request carries a password.
        if (password != null) {
            return getResetParams();
        }
        Map<String, String> params = new HashMap<>();
        ForgetPasswordActivity p = activity;
        params.put("key", p.app.getHashKey());
        params.put("mobile", mobile);
        params.put("package", p.app.getPackageName());
        AppUtils.log("params=" + params.keySet());

        return params;
    }

    public final Map getResetParams() {
        HashMap params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        String mobile = activity.mobile;
        String mobileKey = "mobile";
        params.put(mobileKey, mobile);
        String password = this.password;
        String passwordKey = "password";
        params.put(passwordKey, password);
        // Concatenation turns a null token or user id into the text "null" instead of a null
        // value.
        params.put("firebase_auth_token", "" + firebaseAuthToken);
        params.put("firebase_user_id", "" + firebaseUserId);
        // Signing happens last, after every other entry is in the map.
        RequestUtils.logParams(params, new StringBuilder("params="));
        return params;
    }


    /**
     * The body is always decoded as UTF-8, whatever charset the headers name. StringRequest's own
     * parsing would use the header charset.
     */
    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String utf8String = new String(response.data, "UTF-8");
            return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 were unsupported, and every Java platform must support it.
        return super.parseNetworkResponse(response);
    }

}
