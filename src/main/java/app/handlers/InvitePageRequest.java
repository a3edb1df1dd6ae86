/*
 * POST form request for the page invite call, built for one InvitePageActivity. Its parameters are
 * read from the activity and UserSession when Volley asks for them, so they reflect the state at
 * send time.
 */
package app.handlers;

import com.zendavo.Activity.InvitePageActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.RequestUtils;
import app.network.UserSession;

public final class InvitePageRequest extends StringRequest {
    public final InvitePageActivity activity;

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        InvitePageActivity invitePageActivitys = activity;
        hashMap.put("package", invitePageActivitys.app.getPackageName());
        hashMap.put("key", invitePageActivitys.app.getHashKey());
        hashMap.put("id", UserSession.getUserId());
        hashMap.put("accessToken", UserSession.getAccessToken());
        // The page id is sent as text, so a pageId of 15 goes out as "15".
        hashMap.put("page_id", "" + invitePageActivitys.pageId);
        RequestUtils.logParams(hashMap, new StringBuilder(), "comment", "params");
        return hashMap;
    }

    public InvitePageRequest(InvitePageActivity invitePageActivity, String url, InviteUsersResponseListener addCommentResponseListener,
                             LoggingErrorListener2 addCommentErrorListener) {
        // Replies go to InviteUsersResponseListener and failures go to LoggingErrorListener2.
        super(Method.POST, url, addCommentResponseListener, addCommentErrorListener);
        this.activity = invitePageActivity;
    }
}
