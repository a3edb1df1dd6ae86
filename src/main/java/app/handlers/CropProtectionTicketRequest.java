/*
 * Sends a ticket as a multipart POST, with text fields from getParams and an optional file part
 * from getFileParams. Subject, message and crop name are fixed at construction. The credentials
 * and the attachment Uri are read from UserSession and the activity each time the methods run. If
 * the activity holds an attachment that cannot be read, getFileParams throws instead of returning
 * an empty map.
 */
package app.handlers;

import android.webkit.MimeTypeMap;

import com.zendavo.Activity.CropProtectionCreateTicketActivity;

import app.util.ViewFinder;
import app.network.DataPart;
import app.network.MultipartRequest;
import app.network.UserSession;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CropProtectionTicketRequest extends MultipartRequest{

    public final CropProtectionCreateTicketActivity activity;
    public final String message,subject,cropName;

    public CropProtectionTicketRequest(CropProtectionCreateTicketActivity activity, String url, CreateTicketResponseListener listener, VolleyErrorMessageListener errorListener, String subject, String message,String cropName) {

        super(url, listener, errorListener);
        this.activity = activity;
        this.message=message;
        this.subject=subject;
        this.cropName=cropName;
    }

    @Override
    public final HashMap<String, DataPart> getFileParams() {
        final CropProtectionCreateTicketActivity activity=this.activity;
        HashMap<String, DataPart> mFileParams = new HashMap<>();
        try {
            if (activity.attachmentUri != null) {
                // The timestamp has one-second resolution, so two attachments built within the
                // same second get the same name.
                final String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
                // Uses the MIME type from the content resolver. An unknown type leaves the
                // name without an extension.
                String mime = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(activity.attachmentUri));

                // Worked example: if the resolver reports image/jpeg, MimeTypeMap returns jpg and
                // the name becomes Ticket_<timestamp>.jpg.
                String fileName = "Ticket_" + timeStamp + (mime != null ? "." + mime : "");

                // If reading the attachment throws, the request fails rather than sending the
                // ticket without a file part.
                DataPart attachment = new DataPart(fileName, AppUtils.readBytes(activity, activity.attachmentUri));
                // The file goes under the multipart field name "attachment". With no attachment
                // Uri, the returned map is empty.
                mFileParams.put("attachment", attachment);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Attachment could not be read", e);
        }
        return mFileParams;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();

        // key, package, accessToken and id form the same credential set the other requests here
        // send. subject, message and crop come from the constructor.
        params.put("key", activity.app.getHashKey());

        params.put("package", activity.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        params.put("subject",subject);
        params.put("message", message);
        params.put("crop", cropName);

        // secrets are masked so they do not end up in the log
        Map logged = new HashMap(params);
        logged.put("key", "***");
        logged.put("accessToken", "***");
        // Prints the masked map twice, once through Map.toString and once as JSON, followed by a
        // fixed marker text.
        AppUtils.log("params=" + logged + new JSONObject(logged) + "1212");

        // The unmasked map is returned, so the masking affects only the log line.
        return params;
    }
}
