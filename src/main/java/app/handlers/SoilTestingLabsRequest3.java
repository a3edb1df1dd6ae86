/*
 * Volley POST string request whose form body carries the package name and hash key from the list
 * activity's session; responses and errors go to the listeners passed in.
 */
package app.handlers;

import com.zendavo.Activity.SoilTestingLabsListActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SoilTestingLabsRequest3 extends StringRequest {
    public final SoilTestingLabsListActivity activity;

    public SoilTestingLabsRequest3(SoilTestingLabsListActivity activity, String url, SoilStatesResponseListener listener, SoilLabsErrorListener2 errorListener) {
        // 1 = POST
        super(1, url, listener, errorListener);

        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // Built fresh on each call, so the body holds the session values at the time the request
        // is sent.
        Map<String, String> params = new HashMap<>();
        params.put("package", activity.session.getPackageName());
        params.put("key", activity.session.getHashKey());

        return params;
    }
}
