/*
 * POST request for the current user's land details. Volley fills its form body through getParams.
 */
package app.handlers;

import com.zendavo.Activity.LandDetailsActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class LandDetailsRequest2 extends StringRequest {

    public final LandDetailsActivity activity;

    public LandDetailsRequest2(LandDetailsActivity a, String url, LandDetailsResponseListener listener, LandDetailsErrorListener error) {
        super(Request.Method.POST, url, listener, error);
        activity = a;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("package", activity.app.getPackageName());
        params.put("id", RequestUtils.putAuthParams(activity.app, params, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        // The same user id goes here as plain text and is also appended to the putAuthParams
        // builder above, so both "id" and "profile_id" end with it.
        params.put("profile_id", "" + UserSession.getUserId());
        RequestUtils.logParams(params, new StringBuilder(), "1111", "params");
        return params;
    }
}
