/*
 * Builds a POST request that sends the package name, app key and a state code. Its reply goes to
 * the given MandiCityResponseListener and its failures to MandiErrorListener2.
 */
package app.handlers;

import com.zendavo.Activity.MandiActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;

public final class MandiStateRequest extends StringRequest {

    public final String stateCode;
    public final MandiActivity activity;

    public MandiStateRequest(
            MandiActivity activity, String e_url, MandiCityResponseListener storeResponseListener,
            MandiErrorListener2 errorListener, String state) {

        super(Method.POST, e_url, storeResponseListener, errorListener);

        this.activity = activity;

        stateCode = state;
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        MandiActivity a = this.activity;
        params.put("package", a.app.getPackageName());
        params.put("key", a.app.getHashKey());
        // The state code is fixed at construction, while the package name and key are read from
        // the activity's app each time Volley builds the body.
        params.put("state_code", stateCode);

        RequestUtils.logParams(params, new StringBuilder(), "dfdd", "params=");

        return params;
    }

}
