/*
 * POST request from HomeActivity that sends the device's messaging token for the signed-in user.
 * Volley calls getParams when building the body; it fills in the app's hash key and package, the
 * session user id and access token, the device id and the token under the key fcm, then logs the
 * full map.
 */
package app.handlers;

import com.zendavo.Activity.HomeActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class FcmTokenRequest extends StringRequest {

    public final HomeActivity activity;
    public final String fcmToken;

    public FcmTokenRequest(HomeActivity activity, String url,
                           HomeDownloadListener successListener,
                           ErrorPrintListener errorListener,
                           String fcmToken) {
        super(Request.Method.POST, url, successListener, errorListener);
        this.activity = activity;
        this.fcmToken = fcmToken;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap<String, String>();
        HomeActivity activity = this.activity;
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        params.put("id", UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("deviceid", activity.app.getUniqueDeviceId());
        // The fcm entry goes in through putParam, and the StringBuilder it returns is passed to
        // logParams together with the finished map.
        RequestUtils.logParams(params, RequestUtils.putParam(params, "fcm", this.fcmToken, "params="));

        return params;
    }
}
