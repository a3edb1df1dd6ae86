/*
 * Sends a message on an existing ticket as a multipart POST, optionally with an image file.
 * getParams adds the credentials, the activity's ticketId and the message given at construction.
 * getFileParams adds the activity's selectedImage under "attachment" when one is set, and throws
 * if it cannot be read instead of sending without it.
 */
package app.handlers;

import android.webkit.MimeTypeMap;

import com.zendavo.Activity.TicketDetailsActivity;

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

public final class TicketCreateRequest extends MultipartRequest{

    public final TicketDetailsActivity activity;
    public final String message;

    public TicketCreateRequest(TicketDetailsActivity activity, String url, TicketDetailsResponseListener listener, ApiErrorListenerAlt errorListener, String message) {

        super(url, listener, errorListener);
        this.activity=activity;
        this.message=message;
    }

    @Override
    public final HashMap<String, DataPart> getFileParams() {
        final TicketDetailsActivity activity=this.activity;
        HashMap<String, DataPart> mFileParams = new HashMap<>();
        try {
            if (activity.selectedImage != null) {
                // The timestamp is formatted on each call, so two calls in different seconds
                // produce different file names for the same image.
                final String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());

                // The extension comes from the content resolver's MIME type. An unknown type leaves
                // the name without an extension.
                String mime = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(activity.selectedImage));

                // Worked example: image/png maps to png and gives Ticket_<timestamp>.png. A null
                // MIME type gives just Ticket_<timestamp>.
                String fileName = "Ticket_" + timeStamp + (mime != null ? "." + mime : "");

                // Any failure while reading the bytes is caught. The request then fails rather than
                // going out without the file part.
                DataPart attachment = new DataPart(fileName, AppUtils.readBytes(activity, activity.selectedImage));

                // "attachment" is the multipart field name for the file. With no selectedImage,
                // the map returned is empty.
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

        params.put("key", activity.app.getHashKey());

        params.put("package", activity.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        // Appending "" turns ticketId into a String for the form map. Its value is read when the
        // params are built, not at construction.
        params.put("ticket_id", activity.ticketId + "");
        params.put("message", message);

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
