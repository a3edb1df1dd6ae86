/*
 * Builds the POST request that sends the signed-in user's identity to the profile endpoint, with
 * ProfileResponseListener and CompleteProfileErrorListener receiving the outcome. The form fields
 * are the app's hash key and package name plus the id, access token and language held in
 * UserSession.
 */
package app.handlers;

import com.zendavo.Activity.CompleteProfileActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class CompleteProfileRequest2 extends StringRequest {
    public final CompleteProfileActivity activity;

    public CompleteProfileRequest2(CompleteProfileActivity activity, String url,
                                   ProfileResponseListener listener,
                                   CompleteProfileErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        // Concatenating with "" turns the id into text whatever its type; a null id would be sent
        // as the text "null".
        params.put("id", "" + UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());

        // lang is added through RequestUtils.putParam, and its result goes to logParams together
        // with the map.
        RequestUtils.logParams(params, RequestUtils.putParam(params, "lang",
                UserSession.getLanguage(), "params="));

        return params;
    }
}
