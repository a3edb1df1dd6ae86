/*
 * Form-encoded Volley POST used by MandiActivity. It sends only the app's package name and hash
 * key. Replies go to the MandiResponseListener and failures to the MandiErrorListener passed in.
 */
package app.handlers;

import android.util.Log;

import com.zendavo.Activity.MandiActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class MandiPricesRequest extends StringRequest {
    public final MandiActivity activity;

    public MandiPricesRequest(MandiActivity activity, String apiUrl, MandiResponseListener pricesResponseListenerNew, MandiErrorListener mandiErrorListener) {
        super(Request.Method.POST, apiUrl, pricesResponseListenerNew, mandiErrorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {

        Map params = new HashMap();
        params.put("package", activity.app.getPackageName());
        params.put("key", activity.app.getHashKey());

        // the key is masked so it does not end up in the log
        Map logged = new HashMap(params);
        logged.put("key", "***");
        // Logs through android.util.Log under the tag "dfdd" rather than AppUtils.log, so this
        // line shows up under a different tag from the other requests.
        Log.d("dfdd", "params=" + logged);

        return params;
    }
}
