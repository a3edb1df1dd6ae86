/*
 * Builds the multipart POST that sends one chat message, with an optional image, for ChatActivity.
 * Volley calls getParams for the text fields and getFileParams for the file parts, and both read
 * the activity's state at that moment, so profileId and imageUri must be set before the request is
 * queued. The text fields carry the app's package and hash key, the session user id and access
 * token, the target profile, the message and its type. A copy of the fields, without the access
 * token and key, is written to the log.
 */
package app.handlers;

import android.webkit.MimeTypeMap;

import com.zendavo.Activity.ChatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util.RequestUtils;
import app.network.DataPart;
import app.network.MultipartRequest;
import app.network.UserSession;
import app.util.AppUtils;

public final class ChatMessageRequest extends MultipartRequest {

    public final ChatActivity activity;
    public final String message;
    public final String messageType;

    public ChatMessageRequest(ChatActivity activity, String url, ChatMessagesListener listener,
                              ChatErrorListener errorListener, String message, String messageType) {
        super(url, listener, errorListener);
        this.activity = activity;
        this.message = message;
        this.messageType = messageType;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap<String, String>();
        ChatActivity activity = this.activity;
        params.put("package", activity.app.getPackageName());
        params.put("key", activity.app.getHashKey());
        // Concatenating onto a string literal turns the user id into its text form, whatever type
        // UserSession returns.
        params.put("id", "" + UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("profile_id", activity.profileId);
        params.put("message", this.message);
        // putParam adds message_type to the map and returns the StringBuilder that the rest of the
        // log line is appended to.
        StringBuilder log = RequestUtils.putParam(params, "message_type", this.messageType, "params=");
        // Credentials are left out of the logged copy
        JSONObject loggedParams = new JSONObject(params);
        loggedParams.remove("accessToken");
        loggedParams.remove("key");
        AppUtils.log(log.append(loggedParams).append("1212").toString());
        return params;
    }

    @Override
    public final HashMap getFileParams() {
        ChatActivity activity = this.activity;
        HashMap files = new HashMap<String, DataPart>();
        byte[] fileData = null;

        try {
            // With no imageUri the returned map is empty and no attachment part is added.
            if (activity.imageUri != null) {
                String timestamp = (new SimpleDateFormat("ddMMyyyy_HHmmss")).format(new Date());
                activity.getContentResolver();
                MimeTypeMap.getSingleton();
                fileData = AppUtils.readBytes(activity, activity.imageUri);
                // The name is Chat_, then the profile id and the day-first timestamp with no
                // separator between them, then .jpg; the part is always labelled image/jpeg.
                String fileName = "Chat_" + activity.profileId + timestamp + ".jpg";
                files.put("attachment", new DataPart(fileName, fileData, "image/jpeg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading the image is rethrown as an IllegalStateException that
            // carries the cause, rather than returning a map without the attachment.
            throw new IllegalStateException("Attachment could not be read", e);
        }
        return files;
    }
}
