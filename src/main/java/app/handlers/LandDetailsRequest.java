/*
 * POST request that saves the user's land holding from LandDetailsActivity. getParams reads the
 * form when Volley builds the body, not when the request is created, so the fields must still hold
 * the user's values then. It sends the app's hash key and package, the session access token and
 * user id, the selected unit and the total, leased-in and leased-out amounts as typed, then logs
 * the map.
 */
package app.handlers;

import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.Activity.LandDetailsActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class LandDetailsRequest extends StringRequest {

    public final LandDetailsActivity activity;

    public LandDetailsRequest(LandDetailsActivity activity, String url,
                              LandUpdateListener landUpdateListener, NetworkErrorLogListener networkErrorLogListener) {
        super(Request.Method.POST, url, landUpdateListener, networkErrorLogListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap<String, String>();
        LandDetailsActivity activity = this.activity;
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        activity.getClass();
        params.put("accessToken", UserSession.getAccessToken());
        activity.getClass();
        params.put("id", UserSession.getUserId());
        // The unit spinner needs a selected item at this point, since the item is dereferenced
        // directly.
        params.put("unit", ((Spinner)activity.viewBinding.unitSpinner).getSelectedItem().toString());
        // The amounts are sent as raw text, so an empty field goes out as an empty string.
        params.put("total_land", ((EditText)activity.viewBinding.totalLandInput).getText().toString());
        params.put("leased_in", ((EditText)activity.viewBinding.leasedInInput).getText().toString());
        params.put("leased_out", ((EditText)activity.viewBinding.leasedOutInput).getText().toString());
        RequestUtils.logParams(params, new StringBuilder("params="));

        return params;
    }
}
