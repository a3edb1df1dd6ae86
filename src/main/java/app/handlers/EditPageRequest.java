/*
 * POST request that loads one page by the activity's pageId. Errors go to VideoErrorListener,
 * which only logs them.
 */
package app.handlers;

import com.zendavo.Activity.EditPageActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class EditPageRequest extends StringRequest {

    public final EditPageActivity activity;

    public EditPageRequest(EditPageActivity a, String url, EditPageResponseListener listener, VideoErrorListener error) {
        super(Request.Method.POST, url, listener, error);
        activity = a;
    }

    @Override
    public final Map getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("package", activity.app.getPackageName());
        // "id" is the builder that putAuthParams returns with UserSession's user id appended.
        // putAuthParams also receives the map itself.
        params.put("id", RequestUtils.putAuthParams(activity.app, params, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        // The concatenation turns the numeric id into its decimal text.
        params.put("page_id", "" + activity.pageId);
        RequestUtils.logParams(params, new StringBuilder(), "1111", "params");
        return params;
    }
}
