/*
 * Builds a Volley POST whose body holds only the app's package name and hash key plus the
 * session's user id and access token. A fresh map is built whenever getParams runs.
 */
package app.handlers;

import com.zendavo.Activity.MessagingActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.network.UserSession;
import app.util.AppUtils;

public final class MessagingRequest extends StringRequest {
    public final MessagingActivity activity;

    public MessagingRequest(MessagingActivity act, String url, MessagingResponseListener l, MessagingErrorListener el) {
        super(Method.POST, url, l, el);
        activity = act;
    }

    @Override
    public final Map getParams() {
        MessagingActivity activity = this.activity;
        Map params = new HashMap<>();
        params.put("package", activity.app.getPackageName());
        params.put("key", activity.app.getHashKey());
        // Appending "" makes the value a String; a null id becomes the text "null".
        params.put("id", UserSession.getUserId() + "");
        params.put("accessToken", UserSession.getAccessToken());
        // the logged copy leaves out the credentials
        Map logged = new HashMap<>(params);
        logged.remove("key");
        logged.remove("accessToken");
        AppUtils.log(new JSONObject(logged)+"1111");
        return params;
    }
}
