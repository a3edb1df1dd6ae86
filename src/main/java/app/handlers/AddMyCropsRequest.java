/*
 * Sends the user's crop selection to the server as a form-encoded Volley POST. The hash key and
 * package name come from the activity's app object, and the access token and user id come from
 * UserSession. All of these are read each time getParams runs, not when the request is built.
 */
package app.handlers;

import com.zendavo.Activity.AddMyCropsActivity;
import com.android.volley.toolbox.StringRequest;
import app.network.UserSession;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public final class AddMyCropsRequest extends StringRequest {
    public final String cropData;
    public final AddMyCropsActivity activity;

    /**
     * cropArray is sent unchanged as the "crops" field. StringRequest passes the reply string to
     * responseListener and any failure to errorListener.
     */
    public AddMyCropsRequest(AddMyCropsActivity activity, String url, AddMyCropsResponseListener2 responseListener, ApiErrorListener2 errorListener, String cropArray) {
        super(Method.POST, url, responseListener, errorListener);
        this.cropData = cropArray;
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();

        params.put("key", activity.app.getHashKey());

        params.put("package", activity.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        params.put("crops", cropData);

        // secrets are masked so they do not end up in the log
        Map logged = new HashMap(params);
        logged.put("key", "***");
        logged.put("accessToken", "***");
        AppUtils.log("params=" + logged);

        return params;
    }
}
