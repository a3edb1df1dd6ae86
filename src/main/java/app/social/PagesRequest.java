/*
 * Sends an authenticated POST for PagesFragment. The body holds the package name, the
 * RequestUtils.putAuthParams fields, and an id built by appending the current user id to the
 * builder that call returns.
 */
package app.social;

import app.network.UserSession;
import app.util.RequestUtils;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PagesRequest extends StringRequest {
    public final PagesFragment owner;

    public PagesRequest(PagesFragment owner, String url, PagesResponseListener2 listener, PagesErrorListener listener2) {
        super(Method.POST, url, listener, listener2);
        this.owner = owner;
    }


    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", owner.app.getPackageName());
        params.put("id", RequestUtils.putAuthParams(owner.app, params, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        RequestUtils.logParams(params, new StringBuilder(), "1111", "params");
        return params;
    }
}
