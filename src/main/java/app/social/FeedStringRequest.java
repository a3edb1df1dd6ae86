/*
 * A Volley POST (method 1) that asks for a feed page; its form body carries the package name, hash
 * key, access token and user id from UserSession, the start offset and the fragment's pageIndex as
 * post_id_from, read when Volley builds the body so the latest pageIndex is sent.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class FeedStringRequest extends StringRequest {

    public final HomeFragment fragment;

    public final int start;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", fragment.app.getPackageName());
        params.put("key", fragment.app.getHashKey());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        params.put("start", start + "");
        params.put("post_id_from", fragment.pageIndex + "");
        RequestUtils.logParams(params, new StringBuilder(), "1111", "params");
        return params;
    }

    public FeedStringRequest(HomeFragment feedFragment, String str, FeedResponseListener feedResponseListener, NoOpErrorListener noOpErrorListener, int i) {
        super(1, str, feedResponseListener, noOpErrorListener);
        start = i;
        fragment = feedFragment;
    }
}
