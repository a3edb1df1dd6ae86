/*
 * A Volley POST request for the magazine list. It sends the package name, hash key, user id,
 * token, session language and a fixed type.
 */
package app.handlers;

import com.zendavo.Activity.MagazineActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;
import app.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public final class MagazineRequest extends StringRequest {

    public final MagazineActivity activity;

    public MagazineRequest(MagazineActivity activity, String url, MagazineResponseListener listener, MagazineErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();
        // The package name comes from the activity, which reports the same app package as the
        // application object used by the other requests.
        params.put("package", activity.getPackageName());
        params.put("key", activity.app.getHashKey());
        // The user id is sent under "user_id" here, where the other requests use "id".
        params.put("user_id", UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("lang", UserSession.getLanguage());
        // The type is always sent as the text "0".
        params.put("type", "0");
        RequestUtils.logParams(params, new StringBuilder(), "1111", "params");
        return params;
    }
}
