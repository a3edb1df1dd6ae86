/*
 * Builds a multipart POST that saves edits to a product. getParams supplies the text fields from
 * the activity, the session and the constructor's values, and getFileParams adds the picked image,
 * if there is one, as an "attachment" part. Both methods read the activity's imageUri, postId and
 * pageId when they run, not when the request is built.
 */
package app.handlers;

import android.content.ContentResolver;
import android.webkit.MimeTypeMap;

import com.zendavo.Activity.EditProductActivity;

import java.io.IOException;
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

public final class EditProductRequest extends MultipartRequest {
    public final EditProductActivity activity;
    public final String name, description, minPrice, maxPrice;

    public EditProductRequest(EditProductActivity act, String url, EditProductResponseListener editProductResponseListener, VolleyErrorHandler editProductErrorListener, String name, String description, String min, String max) {
        super(Method.POST, url, editProductResponseListener, editProductErrorListener);
        activity = act;
        this.name = name;
        this.description = description;
        minPrice = min;
        maxPrice = max;
    }

    @Override
    public final HashMap getFileParams() {
        EditProductActivity activity = this.activity;
        HashMap params = new HashMap();
        try {
            // With no image picked the map stays empty and the request carries only the text
            // fields.
            if (activity.imageUri != null) {
                // ddMMyyyy_HHmmss gives a 15-character stamp: day, month, four-digit year, an
                // underscore, then 24-hour hour, minute and second. File names therefore differ
                // only to the second.
                String timeStamp =
                        new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                ContentResolver cR = activity.getContentResolver();
                String type = cR.getType(activity.imageUri);
                AppUtils.log("type=" + type);
                // The whole image is read into memory, and the stream closed, by AppUtils.readBytes.
                byte[] imgB = AppUtils.readBytes(activity, activity.imageUri);
                // For a type it does not know, getExtensionFromMimeType returns null and the name
                // gets no extension; "image/png" gives "Product_<stamp>.png".
                String ext = mime.getExtensionFromMimeType(type);
                params.put("attachment", new DataPart("Product_" + timeStamp + (ext != null ? "." + ext : ""), imgB, type));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public final Map getParams() {
        EditProductActivity activity = this.activity;
        HashMap params = new HashMap<>();
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        params.put("post_id", activity.postId);
        params.put("name", name);
        params.put("description", description);
        params.put("min_price", minPrice);
        params.put("max_price", maxPrice);
        // The builder returned here is extended below with the redacted map to form the log line.
        StringBuilder logLine = RequestUtils.putParam(params, "page_id", activity.pageId, "params=");
        // the logged copy leaves out the credentials
        HashMap logged = new HashMap<>(params);
        logged.remove("key");
        logged.remove("accessToken");
        AppUtils.log(logLine.append(new JSONObject(logged)).append("1212").toString());
        return params;
    }
}
