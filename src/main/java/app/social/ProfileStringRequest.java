/*
 * A Volley POST for ProfileFragment's profile details: the form body holds the package name, the
 * fields from RequestUtils.putAuthParams, the user id under "id" and the fragment's userId as
 * "profile_id"; replies go to DetailsResponseListener and errors to LogErrorListener.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class ProfileStringRequest extends StringRequest {

    public final ProfileFragment fragment;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", fragment.app.getPackageName());
        // putAuthParams runs before "id" is stored, and its returned builder gets the user id
        // appended.
        params.put("id", RequestUtils.putAuthParams(fragment.app, params, "key", "accessToken", "")
                .append(UserSession.getUserId()).toString());
        params.put("profile_id", fragment.userId + "");
        RequestUtils.logParams(params, new StringBuilder(), "1111", "params");
        return params;
    }

    public ProfileStringRequest(ProfileFragment profileFragment, String str, DetailsResponseListener detailsResponseListener, LogErrorListener logErrorListener) {
        super(com.android.volley.Request.Method.POST, str, detailsResponseListener, logErrorListener);
        fragment = profileFragment;
    }
}
