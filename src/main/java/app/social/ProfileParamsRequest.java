/*
 * POST request for a ProfileFragment's profile details. Its body holds the app hash key, the
 * package name, the access token, the session user id and the fragment's userId as profile_id. A
 * copy of the body without the two credential entries is logged.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;
import app.util.AppUtils;
import org.json.JSONObject;

public final class ProfileParamsRequest extends StringRequest {
    public final ProfileFragment fragment;

    public ProfileParamsRequest(ProfileFragment profileFragment, String str, ProfileResponseListener profileResponseListener, DetailsErrorListener detailsErrorListener) {
        super(1, str, profileResponseListener, detailsErrorListener);
        this.fragment = profileFragment;
    }

    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("key", this.fragment.app.getHashKey());
        hashMap.put("package", this.fragment.app.getPackageName());
        // Prefixing with an empty string turns a null token or id into the text null rather than a
        // null value.
        hashMap.put("accessToken", "" + UserSession.getAccessToken());
        hashMap.put("id", "" + UserSession.getUserId());
        StringBuilder buildParamString = RequestUtils.putParam(hashMap, "profile_id", this.fragment.userId, "param");
        // credentials are left out of the logged copy of the parameters
        HashMap loggedParams = new HashMap(hashMap);
        loggedParams.remove("key");
        loggedParams.remove("accessToken");
        buildParamString.append(new JSONObject(loggedParams));
        buildParamString.append("1111");
        AppUtils.log(buildParamString.toString());
        // The full map, credentials included, is what the request sends.
        return hashMap;
    }
}
