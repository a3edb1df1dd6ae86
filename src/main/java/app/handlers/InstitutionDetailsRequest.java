/*
 * Sends an institution's profile edits as a Volley POST. getParams reads the year, address and
 * website boxes and the two spinner choices off the activity's binding at the moment Volley builds
 * the body, not when the request is created. It adds the app and session credentials, logs a copy
 * without the access token and returns the map.
 */
package app.handlers;

import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.Activity.InstitutionDetailsActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;
import app.model.SelectOption;

public final class InstitutionDetailsRequest extends StringRequest
{
    public final InstitutionDetailsActivity activity;

    public InstitutionDetailsRequest(final InstitutionDetailsActivity activity,
                                     final String url,
                                     final InstitutionUpdateResponseListener listener,
                                     final ApiErrorListenerFour errorListener)
    {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams()
    {
        final InstitutionDetailsActivity act = activity;
        final HashMap params = new HashMap();
        params.put("key", act.app.getHashKey());
        params.put("package", act.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        params.put("year", ((EditText) act.binding.yearInput).getText().toString());
        params.put("address", ((EditText) act.binding.addressInput).getText().toString());
        // Spinner positions run one ahead of the list, so position 3 picks structureList entry 2.
        // The first spinner row has no list entry: choosing it would ask for index -1, so a real
        // option must be selected before the request is queued.
        params.put("structure_id", "" + ((SelectOption) act.structureList.get(((Spinner) act.binding.structureSpinner).getSelectedItemPosition() - 1)).id);
        // Sector uses the same one-row offset against sectorList.
        params.put("sector_id", "" + ((SelectOption) act.sectorList.get(((Spinner) act.binding.sectorSpinner).getSelectedItemPosition() - 1)).id);
        params.put("website", ((EditText) act.binding.websiteInput).getText().toString());

        // The logged copy leaves out the access token
        final HashMap logged = new HashMap(params);
        logged.remove("accessToken");
        RequestUtils.logParams(logged, new StringBuilder("params="));
        return params;
    }
}
