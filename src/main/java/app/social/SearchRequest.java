/*
 * POST request (Volley method 1) for the search in SearchResultFragment. Volley calls getParams to
 * build the form body when it sends the request; replies go to FollowersResponseListener and
 * errors to SearchErrorListener.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.network.UserSession;
import app.util.AppUtils;
import app.util.RequestUtils;

public final class SearchRequest extends StringRequest {
    public final SearchResultFragment fragment;

    public SearchRequest(SearchResultFragment searchResultFragment, String str, FollowersResponseListener followersResponseListener, SearchErrorListener searchErrorListener) {
        super(1, str, followersResponseListener, searchErrorListener);
        this.fragment = searchResultFragment;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        SearchResultFragment searchResultFragment = this.fragment;
        hashMap.put("package", searchResultFragment.app.getPackageName());
        // putAuthParams is given the map and the key and accessToken names, and the user id is
        // appended to the builder it returns to form the id value.
        hashMap.put("id", RequestUtils.putAuthParams(searchResultFragment.app, hashMap, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        // type and keyword are read from the fragment at send time, so they must be set before the
        // request is queued.
        hashMap.put("type", "" + searchResultFragment.type);
        hashMap.put("keyword", searchResultFragment.keyword);
        // What gets logged is the map after RequestUtils.withoutSecrets, written as JSON.
        AppUtils.log("" + new JSONObject(RequestUtils.withoutSecrets(hashMap)));
        return hashMap;
    }
}
