/*
 * Multipart request that creates a meeting for the profile held by NewMeetingActivity. The text
 * and privacy id come from the constructor, while the profile, time, user type and location are
 * read from the activity when Volley asks for the parameters. It sends only form fields and no
 * file parts.
 */
package app.handlers;

import com.zendavo.Activity.NewMeetingActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.network.MultipartRequest;
import app.network.UserSession;
import app.util.AppUtils;

public final class NewMeetingRequest extends MultipartRequest {
    public final NewMeetingActivity activity;
    public final String text;
    public final int privacyId;

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        NewMeetingActivity newMeetingActivitys = activity;
        hashMap.put("key", newMeetingActivitys.app.getHashKey());
        hashMap.put("package", newMeetingActivitys.app.getPackageName());
        hashMap.put("accessToken", UserSession.getAccessToken());
        hashMap.put("id", UserSession.getUserId());
        hashMap.put("profile_id", newMeetingActivitys.profileId);
        hashMap.put("text", text);
        hashMap.put("time", newMeetingActivitys.meetingTime);
        // The privacy id is sent as text, so 2 goes out as "2".
        hashMap.put("privacy_id", "" + privacyId);
        hashMap.put("user_type", newMeetingActivitys.userType);
        String formAddress = newMeetingActivitys.city;
        // A null city or state goes out as an empty field rather than being left out.
        if (formAddress == null) {
            formAddress = "";
        }

        hashMap.put("city", formAddress);

        String state = newMeetingActivitys.state;

        if (state == null) {
            state = "";
        }

        hashMap.put("state", state);

        hashMap.put("language", UserSession.getLanguage());

        // Credentials are left out of the logged copy
        HashMap loggedParams = new HashMap(hashMap);
        loggedParams.remove("key");
        loggedParams.remove("accessToken");
        AppUtils.log("params=" + new JSONObject(loggedParams) + "1212");

        return hashMap;
    }

    @Override
    public final HashMap getFileParams() {
        // A new empty map on each call means the multipart body carries no files.
        HashMap fileParts = new HashMap();
        return fileParts;
    }

    public NewMeetingRequest(NewMeetingActivity newMeetingActivity, String url2,
                             NewMeetingResponseListener createPostResponseListener,
                             VolleyErrorLogger createPostErrorListener, String title, int meetingType) {
        // The title becomes the text field and meetingType becomes the privacy_id field; replies
        // go to NewMeetingResponseListener and errors go to VolleyErrorLogger.
        super(url2, createPostResponseListener, createPostErrorListener);
        this.activity = newMeetingActivity;
        this.text = title;
        this.privacyId = meetingType;
    }
}
