/*
 * Builds the multipart upload that adds a product to a page. It sends four text fields, captured
 * at construction, plus one file part when the activity holds a selected image. Both overrides
 * read the activity's fields (imageUri, pageId, app) and UserSession when they are called, not
 * when the request is built. Replies and errors go to the listeners passed to the constructor.
 */
package app.handlers;

import android.content.ContentResolver;
import android.webkit.MimeTypeMap;

import com.zendavo.Activity.AddProductActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.network.DataPart;
import app.network.MultipartRequest;
import app.network.UserSession;
import app.util.RequestUtils;
import app.util.AppUtils;

public final class AddProductRequest extends MultipartRequest {
    public final AddProductActivity activity;
    public final String name;
    public final String description;
    public final String minPrice;
    public final String maxPrice;

    /**
     * The URL comes first. The four strings after the listeners are, in order, the name,
     * description, minimum price and maximum price, which are all sent unchanged as text.
     */
    public AddProductRequest(AddProductActivity addProductActivity, String str, AddProductResponseListener responseListener, ApiErrorListener4 apiErrorListener4, String str2, String str3, String str4, String str5) {
        super(1, str, responseListener, apiErrorListener4);
        this.activity = addProductActivity;
        this.name = str2;
        this.description = str3;
        this.minPrice = str4;
        this.maxPrice = str5;
    }

    @Override
    public final HashMap getFileParams() {
        AddProductActivity addProductActivity = this.activity;
        HashMap hashMap = new HashMap();
        try {
            // Without a selected image the map stays empty, and only the text fields from
            // getParams are sent.
            if (addProductActivity.imageUri != null) {
                // The timestamp makes each upload name distinct to the second: "Product_", then
                // day, month and year, an underscore, then hours, minutes and seconds.
                String format = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
                ContentResolver contentResolver = addProductActivity.getContentResolver();
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                // The resolver's type is used both as the part's content type and to look up the
                // extension, and it can be null for some URIs.
                String type = contentResolver.getType(addProductActivity.imageUri);
                AppUtils.log("type=" + type);
                // The whole image is read into memory, and the stream closed, by AppUtils.readBytes.
                byte[] bytes = AppUtils.readBytes(addProductActivity, addProductActivity.imageUri);
                // When the MIME type is null or unknown, the name has no extension.
                String ext = singleton.getExtensionFromMimeType(type);
                hashMap.put("attachment", new DataPart("Product_" + format + (ext != null ? "." + ext : ""), bytes, type));
            }
        } catch (IOException e) {
            // If reading fails, the put is never reached, so the request still goes out, without
            // the attachment.
            e.printStackTrace();
        }
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        AddProductActivity addProductActivity = this.activity;
        hashMap.put("key", addProductActivity.app.getHashKey());
        hashMap.put("package", addProductActivity.app.getPackageName());
        hashMap.put("accessToken", UserSession.getAccessToken());
        hashMap.put("id", UserSession.getUserId());
        hashMap.put("page_id", addProductActivity.pageId);
        hashMap.put("name", this.name);
        hashMap.put("description", this.description);
        hashMap.put("min_price", this.minPrice);
        // The builder returned for max_price only feeds the log line built below; the map is what
        // is returned.
        StringBuilder builder = RequestUtils.putParam(hashMap, "max_price", this.maxPrice, "params=");
        builder.append(new JSONObject(hashMap));
        builder.append("1212");
        AppUtils.log(builder.toString());
        return hashMap;
    }
}
