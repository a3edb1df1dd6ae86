/*
 * Builds a POST request that sends the academic details typed into the activity's college and
 * subject fields. It also sends the app key, the package name, and the session's access token and
 * user id. The listener and error listener given to the constructor receive the server reply.
 */
package app.handlers;

import android.widget.EditText;

import com.zendavo.Activity.AcademicDetailsActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class AcademicDetailsRequest extends StringRequest {
    public final AcademicDetailsActivity activity;

    public AcademicDetailsRequest(AcademicDetailsActivity activity, String url,
                                  AcademicDetailsUpdateListener listener,
                                  ApiErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        // The fields are read when Volley asks for the body, not when the request is built, so
        // text edited while the request waits in the queue is what gets sent.
        params.put("college", ((EditText) activity.binding.collegeInput).getText().toString());
        params.put("subject", ((EditText) activity.binding.subjectInput).getText().toString());
        RequestUtils.logParams(params, new StringBuilder("params="));
        return params;
    }
}
