/*
 * POST request for one profile's data. Volley calls getParams to build the form body from the
 * owning ProfileFragment2's app, the session and profileId.
 */
package app.social;

import com.zendavo.Util.App;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class ProfileRequest2 extends StringRequest {
    public final ProfileFragment2 fragment;

    public ProfileRequest2(ProfileFragment2 fragment, String url, FollowingResponseListener2 listener, FollowingErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        final ProfileFragment2 mFragment = fragment;
        App app = mFragment.app;

        params.put("package", app.getPackageName());
        // The builder returned by putAuthParams, which also receives the map, gets the session
        // user id appended to form the "id" value.
        params.put("id", RequestUtils.putAuthParams(app, params, "key", "accessToken", "")
                .append(UserSession.getUserId()).toString());
        // profile_id is put even when profileId is null.
        params.put("profile_id", mFragment.profileId);
        StringBuilder url = new StringBuilder();
        RequestUtils.logParams(params, url, "1111", "params");
        return params;
    }
}
