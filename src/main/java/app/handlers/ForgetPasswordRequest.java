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

import common.AppUtils;

/**
 * POST for a password reset by mobile number. Only key, mobile and package are sent, with no user
 * id or access token.
 */
public final class ForgetPasswordRequest extends StringRequest {
    public final ForgetPasswordActivity activity;
    public final String mobile;

    public ForgetPasswordRequest(ForgetPasswordActivity cg, String url, ForgetPasswordResponseListener2 s, ForgetPasswordErrorListener e, String mobile) {
        super(Request.Method.POST, url, s, e);
        this.activity =cg;
        this.mobile = mobile;
    }

    @Override

    public final Map getParams() {
        Map<String, String> params = new HashMap<>();
        ForgetPasswordActivity p = activity;
        params.put("key", p.app.getApiKey());
        params.put("mobile", mobile);
        params.put("package", p.app.getPackageName());
        AppUtils.log("params=" + params.keySet());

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
