/*
 * Request for the government schemes list. Its parameters are only the app's package name and hash
 * key, read from the activity's app object when getParams runs. The constructor's listeners handle
 * the reply and any error.
 */
package app.handlers;

import com.zendavo.Activity.GovtSchemesActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;

public final class GovtSchemesRequest extends StringRequest {
    public final GovtSchemesActivity activity;

    public GovtSchemesRequest(GovtSchemesActivity govtSchemesActivity, String str, GovtSchemesResponseListener responseListener, GovtSchemesErrorListener errorListener) {
        super(1, str, responseListener, errorListener);
        this.activity = govtSchemesActivity;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        GovtSchemesActivity govtSchemesActivity = this.activity;
        hashMap.put("package", govtSchemesActivity.app.getPackageName());
        hashMap.put("key", govtSchemesActivity.app.getHashKey());
        // The logging call is side output; the map that is returned is the request's parameter
        // set.
        RequestUtils.logParams(hashMap, new StringBuilder(), "1111", "params");
        return hashMap;
    }
}
