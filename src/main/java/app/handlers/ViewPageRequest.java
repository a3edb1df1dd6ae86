/*
 * POST form request that loads one page for ViewPageActivity. It reads the package name,
 * credentials, user id and page id from the activity and UserSession when Volley asks for the
 * parameters.
 */
package app.handlers;

import com.zendavo.Activity.ViewPageActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class ViewPageRequest extends StringRequest {
    public final ViewPageActivity activity;

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        ViewPageActivity viewPageActivitys = activity;
        hashMap.put("package", viewPageActivitys.app.getPackageName());
        // Adds the key and access token, then builds the user id value
        hashMap.put("id", RequestUtils.putAuthParams(viewPageActivitys.app, hashMap, "key", "accessToken", "").append(UserSession.getUserId()).toString());
        // pageId is sent as text, so a pageId of 8 goes out as "8".
        hashMap.put("page_id", "" + viewPageActivitys.pageId);
        RequestUtils.logParams(hashMap, new StringBuilder(), "1111", "params");
        return hashMap;
    }

    public ViewPageRequest(ViewPageActivity viewPageActivity,
                           String url2, PageDetailsResponseListener profileSuccessListener, ViewPageErrorListener profileErrorListener) {
        // Replies go to PageDetailsResponseListener and failures go to ViewPageErrorListener.
        super(Method.POST, url2, profileSuccessListener, profileErrorListener);
        this.activity = viewPageActivity;
    }
}
