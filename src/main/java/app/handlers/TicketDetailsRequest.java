/*
 * POST request for TicketDetailsActivity that fetches one support ticket. It sends the package
 * name, the ticket id and the entries added by RequestUtils.putAuthParams, plus a userid value
 * built from that call's result, then logs the map.
 */
package app.handlers;

import com.zendavo.Activity.TicketDetailsActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class TicketDetailsRequest extends StringRequest {

    public final TicketDetailsActivity activity;

    public TicketDetailsRequest(TicketDetailsActivity activity, String url,
            TicketDetailsResponseListener2 responseListener, TicketDetailsErrorListener errorListener) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap<String, String>();
        TicketDetailsActivity activity = this.activity;
        params.put("package", activity.app.getPackageName());
        // The StringBuilder returned by putAuthParams, with the session user id appended, becomes
        // the userid value.
        params.put("userid", RequestUtils.putAuthParams(activity.app, params, "key","accessToken","").append(UserSession.getUserId()).toString());
        // String concatenation turns ticketId into its text form, so the map holds only strings.
        params.put("ticket_id", "" + activity.ticketId);
        RequestUtils.logParams(params, new StringBuilder("params="));
        return params;
    }
}
