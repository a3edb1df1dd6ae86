/*
 * Supplies the form fields for a Volley POST whose reply goes to the crop-protection listener and
 * whose failures go to the ticket error listener. Volley calls getParams when it builds the body,
 * so the map is rebuilt from the activity's app and the session at send time. A copy without the
 * access token is logged before the real map is returned.
 */
package app.handlers;

import com.zendavo.Activity.CropProtectionCreateTicketActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class CropTicketRequest extends StringRequest
{
    public final CropProtectionCreateTicketActivity activity;

    public CropTicketRequest(final CropProtectionCreateTicketActivity activity,
                             final String url,
                             final CropProtectionCropsListener listener,
                             final CropTicketErrorListener errorListener)
    {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams()
    {
        final CropProtectionCreateTicketActivity act = activity;
        final HashMap params = new HashMap();
        params.put("package", act.app.getPackageName());

        // putAuthParams receives the map and the two key names. The builder it returns then has
        // the user id appended, and that text becomes the id field.
        final StringBuilder sb = RequestUtils.putAuthParams(act.app, params, "key", "accessToken", "");
        sb.append(UserSession.getUserId());
        params.put("id", sb.toString());

        params.put("info", "0");

        // The logged copy leaves out the access token
        final HashMap logged = new HashMap(params);
        logged.remove("accessToken");
        RequestUtils.logParams(logged, new StringBuilder("params="));
        return params;
    }
}
