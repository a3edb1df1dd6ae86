/*
 * Sends an edit-group form as a multipart POST. The group fields are fixed at construction. The
 * session id and token, app hash key, package name and activity.groupId are read when getParams
 * runs. getFileParams supplies no files.
 */
package app.handlers;

import com.zendavo.Activity.EditGroupActivity;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import app.network.MultipartRequest;
import app.network.UserSession;
import app.util.RequestUtils;

public final class EditGroupRequest extends MultipartRequest {
    public final EditGroupActivity activity;
    public final String about;
    public final String contactNo;
    public final String email;
    public final String name;
    public final int privacyId;

    public EditGroupRequest(EditGroupActivity activity, String url, EditGroupResponseListener listener, ApiErrorHandlerAlt errorListener, int privacyId, String name, String about, String contactNo, String email) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.privacyId = privacyId;
        this.name = name;
        this.about = about;
        this.contactNo = contactNo;
        this.email = email;
    }

    @Override
    public Map getParams() {
        HashMap params = new HashMap<>();
        params.put("id", "" + UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        // privacy_id is sent as its decimal text, so 2 becomes "2".
        params.put("privacy_id", "" + privacyId);
        // name, about, contact_no and email are stored exactly as passed to the constructor,
        // including null.
        params.put("name", name);
        params.put("about", about);
        params.put("contact_no", contactNo);
        params.put("email", email);
        // group_id is added through RequestUtils.putParam with activity.groupId and "params=". The
        // builder it returns is passed with the map to logParams.
        RequestUtils.logParams(params, RequestUtils.putParam(params, "group_id", activity.groupId, "params="));
        return params;
    }

    @Override
    public HashMap getFileParams() {
        // A new empty map on each call means the request never carries file parts.
        return new HashMap<>();
    }
}
