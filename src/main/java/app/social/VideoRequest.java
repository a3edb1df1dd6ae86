/*
 * POST request (Volley method 1) for FollowersSuggestionsFragment. getParams builds the form body
 * at send time; replies go to FollowingResponseListener and errors to SuggestionsErrorListener.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class VideoRequest extends StringRequest {
    public final FollowersSuggestionsFragment fragment;

    public VideoRequest(FollowersSuggestionsFragment followersSuggestionsFragment, String str, FollowingResponseListener followingResponseListener, SuggestionsErrorListener suggestionsErrorListener) {
        super(1, str, followingResponseListener, suggestionsErrorListener);
        this.fragment = followersSuggestionsFragment;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        FollowersSuggestionsFragment followersSuggestionsFragment = this.fragment;
        hashMap.put("package", followersSuggestionsFragment.app.getPackageName());
        // The id value is the builder returned by putAuthParams with the session user id appended.
        hashMap.put("id", RequestUtils.putAuthParams(followersSuggestionsFragment.app, hashMap, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        // putParam adds profile_id from the fragment, and its returned builder is passed to
        // logParams for the params= log line.
        RequestUtils.logParams(hashMap, RequestUtils.putParam(hashMap, "profile_id", followersSuggestionsFragment.profileId, "params="));
        return hashMap;
    }
}
