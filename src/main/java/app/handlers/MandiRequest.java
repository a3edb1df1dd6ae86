package app.handlers;

import com.android.volley.toolbox.StringRequest;
import com.zendavo.Activity.MandiActivity;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

/**
 * POST for the mandi rates of the chosen state and district. commodity is one commodity name, or
 * several quoted names joined by commas.
 */
public final class MandiRequest extends StringRequest {
    public final MandiActivity activity;
    public final String commodity;

    public MandiRequest(MandiActivity activity, String url, MandiRatesListener listener,
                        MandiErrorListener3 errorListener, String commodity) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.commodity = commodity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", activity.app.getPackageName());
        params.put("key", activity.app.getHashKey());
        params.put("id", UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("state_code", activity.stateCode);
        params.put("district_code", activity.districtCode);
        params.put("commodity", commodity);
        // The market picked in the market list; empty for all markets of the district.
        params.put("apmc", activity.selectedCityId);
        RequestUtils.logParams(params, new StringBuilder(), "dfdd", "params=");
        return params;
    }
}
