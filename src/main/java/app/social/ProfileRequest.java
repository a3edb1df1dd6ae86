package app.social;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

/**
 * POST request (Volley method 1) whose form body comes from getParams. ProfileFragment sends its
 * crops and its farm details with it, each to its own URL and listener.
 */
public final class ProfileRequest extends StringRequest {
    public final ProfileFragment fragment;

    public ProfileRequest(ProfileFragment profileFragment, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.fragment = profileFragment;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        ProfileFragment profileFragment = this.fragment;
        hashMap.put("package", profileFragment.app.getPackageName());
        // putAuthParams receives the map and the "key" and "accessToken" names. The builder it
        // returns, with the user id appended, becomes the id value.
        hashMap.put("id", RequestUtils.putAuthParams(profileFragment.app, hashMap, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        hashMap.put("profile_id", "" + profileFragment.userId);
        RequestUtils.logParams(hashMap, new StringBuilder(), "1111", "params");
        return hashMap;
    }
}
