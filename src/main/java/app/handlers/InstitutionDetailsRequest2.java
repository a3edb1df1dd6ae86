/*
 * Builds the POST form for loading institution details, carrying the app's package name and the
 * current user's id as the profile to fetch. Replies go to InstitutionDetailsResponseListener and
 * failures to InstitutionDetailsErrorListener.
 */
package app.handlers;

import com.zendavo.Activity.InstitutionDetailsActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class InstitutionDetailsRequest2 extends StringRequest {
    public final InstitutionDetailsActivity activity;

    public InstitutionDetailsRequest2(InstitutionDetailsActivity activity, String url, InstitutionDetailsResponseListener listener, InstitutionDetailsErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", activity.app.getPackageName());
        // putAuthParams receives the map and the names "key" and "accessToken" before "id" is
        // stored. The builder it returns, with the user id appended, becomes the "id" value.
        params.put("id", RequestUtils.putAuthParams(activity.app, params, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        params.put("profile_id", "" + UserSession.getUserId());
        RequestUtils.logParams(params, new StringBuilder(), "1111", "params");
        return params;
    }
}
