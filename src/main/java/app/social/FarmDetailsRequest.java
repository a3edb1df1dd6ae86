package app.social;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

/**
 * POST for the academic details shown on a profile (ProfileFragment.loadFarmDetails): the
 * signed-in user's credentials and the profile's id.
 */
public final class FarmDetailsRequest extends StringRequest {
    public final ProfileFragment fragment;

    public FarmDetailsRequest(ProfileFragment profileFragment, String url, DetailsResponseListener2 listener, VideoErrorLogger errorListener) {
        super(1, url, listener, errorListener);
        this.fragment = profileFragment;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        ProfileFragment profileFragment = this.fragment;
        hashMap.put("package", profileFragment.app.getPackageName());
        hashMap.put("id", RequestUtils.putAuthParams(profileFragment.app, hashMap, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        hashMap.put("profile_id", "" + profileFragment.userId);
        RequestUtils.logParams(hashMap, new StringBuilder(), "1111", "params");
        return hashMap;
    }
}
