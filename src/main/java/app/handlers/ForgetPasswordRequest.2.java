package app.handlers;

import com.zendavo.Activity.ForgetPasswordActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.requests.RequestUtils;

/**
 * Password reset request; the mobile number is read from the activity at send time.
 */
public final class ForgetPasswordRequest extends StringRequest {
    public final ForgetPasswordActivity activity;
    public final String firebaseAuthToken;
    public final String firebaseUserId;
    public final String password;

    public ForgetPasswordRequest(ForgetPasswordActivity activity, String url, ForgetPasswordResponseListener listener, ApiErrorHandlerSecond errorListener, String password, String firebaseAuthToken, String firebaseUserId) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.password = password;
        this.firebaseAuthToken = firebaseAuthToken;
        this.firebaseUserId = firebaseUserId;
    }

    @Override
    public Map getParams() {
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
        RequestUtils.signParams(params, new StringBuilder("params="));
        return params;
    }
}
