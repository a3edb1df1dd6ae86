/*
 * Builds a Volley POST request whose form body carries the push token passed in, along with
 * identity values from the service's app object and from UserSession. Successful responses go to
 * ServiceResponseListener and failures go to ErrorResponseListener.
 */
package app.network;

import com.zendavo.MyFirebaseMessagingService;
import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;

import java.util.HashMap;
import java.util.Map;

public final class ParamsStringRequest extends StringRequest {

    public final String fcmToken;
    public final MyFirebaseMessagingService service;

    public ParamsStringRequest(MyFirebaseMessagingService service, String url, ServiceResponseListener listener, ErrorResponseListener errorListener, String fcmToken) {
        super(Method.POST, url, listener, errorListener);
        this.service = service;
        this.fcmToken = fcmToken;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();
        param.put("key", service.app.getHashKey());
        param.put("package", service.app.getPackageName());
        param.put("id", UserSession.getUserId());
        param.put("accessToken", UserSession.getAccessToken());
        param.put("deviceid", service.app.getUniqueDeviceId());
        param.put("fcm", fcmToken);
        return param;
    }
}
