/*
 * Request that the splash screen sends with the stored session. Its parameters are the package
 * name, hash key, access token, user id and chosen language, read from the app and UserSession
 * when getParams runs. Replies go to SplashResponseListener and failures to SplashErrorListener,
 * which can still open the home screen.
 */
package app.handlers;

import com.zendavo.Activity.SplashActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class SplashRequest2 extends StringRequest {
    public final SplashActivity activity;

    public SplashRequest2(SplashActivity splashActivity, String str, SplashResponseListener responseListener, SplashErrorListener splashErrorListener) {
        super(1, str, responseListener, splashErrorListener);
        this.activity = splashActivity;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        SplashActivity splashActivity = this.activity;
        hashMap.put("package", splashActivity.app.getPackageName());
        hashMap.put("accessToken", UserSession.getAccessToken());
        hashMap.put("key", splashActivity.app.getHashKey());
        hashMap.put("id", UserSession.getUserId());
        hashMap.put("lang", UserSession.getLanguage());
        // Logging is side output only; the returned map is unaffected.
        RequestUtils.logParams(hashMap, new StringBuilder(), "", "params");
        return hashMap;
    }
}
