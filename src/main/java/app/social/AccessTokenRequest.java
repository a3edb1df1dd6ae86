/*
 * Builds a Volley POST for QueriesFragment whose form body holds the app package name, the auth
 * fields written by RequestUtils.putAuthParams, the user id and the fragment's profileId under
 * "status"; replies go to QueriesResponseListener and failures to ServerErrorListener.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class AccessTokenRequest extends StringRequest {

    public final QueriesFragment fragment;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", fragment.app.getPackageName());

        // The builder returned by putAuthParams gets the user id appended, and the joined text is
        // stored as "userid".
        params.put("userid", RequestUtils.putAuthParams(fragment.app, params, "key", "accessToken", "")
                .append(UserSession.getUserId()).toString());
        RequestUtils.logParams(params, RequestUtils.putParam(params, "status", fragment.profileId, "params="));
        return params;
    }

    public AccessTokenRequest(QueriesFragment queriesFragment, String url, QueriesResponseListener queriesResponseListener, ServerErrorListener serverErrorListener) {
        super(com.android.volley.Request.Method.POST, url, queriesResponseListener, serverErrorListener);
        fragment = queriesFragment;
    }
}
