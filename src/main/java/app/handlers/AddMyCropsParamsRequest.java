/*
 * Builds the POST form body for a request sent from the add-my-crops screen. The body holds the
 * app's package name, auth values added through RequestUtils, a user id, a fixed info flag of "0"
 * and the session language, and all of it is logged before being handed back to Volley.
 */
package app.handlers;

import app.network.UserSession;
import app.util.RequestUtils;

import com.zendavo.Activity.AddMyCropsActivity;
import com.zendavo.Util.App;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AddMyCropsParamsRequest extends StringRequest
{
    public final AddMyCropsActivity activity;

    public AddMyCropsParamsRequest(final AddMyCropsActivity activity, final String s, final AddMyCropsResponseListener addMyCropsResponseListener, final AddMyCropsErrorListener addMyCropsErrorListener) {
        // Method code 1 is Volley's POST, so Volley reads the form body from getParams.
        super(1, s, addMyCropsResponseListener, addMyCropsErrorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        final AddMyCropsActivity activity = this.activity;
        hashMap.put("package", activity.app.getPackageName());
        final App app = activity.app;
        // The id value is the StringBuilder that RequestUtils.putAuthParams returns, with the
        // session user id appended to it.
        hashMap.put("id", RequestUtils.putAuthParams(app, hashMap, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        hashMap.put("info", "0");
        RequestUtils.logParams(hashMap, RequestUtils.putParam(hashMap, "language", UserSession.getLanguage(), "params="));
        return hashMap;
    }
}
