/*
 * A Volley string request that posts a question from AskQuestionActivity. Its form body holds the
 * app's hash key, package name, session token, user id and the two text inputs. Volley calls
 * getParams when it builds the body, so the inputs are read at that time, not when the request is
 * constructed.
 */
package app.handlers;

import android.widget.EditText;

import com.zendavo.Activity.AskQuestionActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;
import app.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public final class AskQuestionRequest extends StringRequest {
    /**
     * The activity is kept so getParams can read the live subject and message fields from its
     * binding.
     */
    public final AskQuestionActivity activity;

    public AskQuestionRequest(AskQuestionActivity activity, String url, AskQuestionResponseListener listener, VolleyErrorHandler2 errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        // A fresh map is built on every call, so edits to the inputs before sending are reflected.
        Map<String, String> params = new HashMap();
        params.put("key", this.activity.app.getHashKey());
        params.put("package", this.activity.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        params.put("subject", ((EditText) this.activity.binding.subjectInput).getText().toString());
        params.put("message", ((EditText) this.activity.binding.messageInput).getText().toString());
        // Logs the finished map with the prefix "params=" before Volley encodes it.
        RequestUtils.logParams(params, new StringBuilder("params="));
        return params;
    }
}
