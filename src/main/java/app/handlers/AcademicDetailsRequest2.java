/*
 * Builds a form-encoded POST for the academic details screen. Its body fields come from the owning
 * activity, the app and the session each time Volley calls getParams.
 */
package app.handlers;

import com.zendavo.Activity.AcademicDetailsActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class AcademicDetailsRequest2 extends StringRequest {
    public final AcademicDetailsActivity activity;

    public AcademicDetailsRequest2(AcademicDetailsActivity activity, String url, AcademicSuggestionListener listener, AcademicDetailsErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map getParams() {
        // A fresh map is built on every call, so values reflect the session at the moment the body
        // is encoded.
        HashMap params = new HashMap<>();
        params.put("package", activity.app.getPackageName());
        // id is the text of the StringBuilder returned by RequestUtils.putAuthParams with the
        // session user id appended. params is handed to that call before id is stored in it.
        params.put("id", RequestUtils.putAuthParams(activity.app, params, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        // profile_id carries the same user id, turned into a String by concatenation with an empty
        // string.
        params.put("profile_id", "" + UserSession.getUserId());
        RequestUtils.logParams(params, new StringBuilder(), "1111", "params");
        return params;
    }
}
