/*
 * Multipart POST that creates a group. Its text fields come from the activity's groupParams map,
 * to which this request adds the session's user id and access token and the app's key and package
 * name. The optional logo and cover bitmaps are sent as JPEG file parts. The activity must have
 * filled groupParams before these methods read it.
 */
package app.handlers;

import android.graphics.Bitmap;

import com.zendavo.Activity.CreateGroupActivity2;
import com.android.volley.Request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.network.DataPart;
import app.network.MultipartRequest;
import app.network.UserSession;
import app.util.AppUtils;

public final class CreateGroupRequest extends MultipartRequest {
    public final CreateGroupActivity2 activity;
    public final Bitmap logoBitmap;
    public final Bitmap coverBitmap;

    public CreateGroupRequest(CreateGroupActivity2 cg, String url, CreateGroupResponseListener s, NetworkErrorListener2 e, Bitmap logoBitmap, Bitmap coverBitmap) {
        super(Request.Method.POST, url, s, e);
        this.activity =cg;
        this.logoBitmap = logoBitmap;
        this.coverBitmap = coverBitmap;
    }

    @Override
    public final HashMap getFileParams() {

        HashMap<String, DataPart> params = new HashMap<>();
        // Stamp is day, month and year, then hour, minute and second, so it changes at most once a
        // second.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("ddMMyyyy_HHmmss");
        String currentDate = dateFormatter.format(new Date());
        // logo and cover share the same file name
        String imageName = "Image_" + currentDate + ".jpg";
        // A null bitmap leaves its part out, so the map is empty when neither image is set.
        if (logoBitmap != null) {
            params.put("logo", new DataPart(imageName, AppUtils.bitmapToBytes(logoBitmap), "image/jpeg"));
        }

        if (coverBitmap != null) {
            params.put("cover", new DataPart(imageName, AppUtils.bitmapToBytes(coverBitmap), "image/jpeg"));
        }

        return params;
    }

    @Override
    public final Map getParams() {
        // Writes into the activity's own map, so the added keys stay there after the call and
        // replace earlier values on a repeat call.
        CreateGroupActivity2 x = activity;
        x.groupParams.put("id", UserSession.getUserId() + "");
        x.groupParams.put("accessToken", UserSession.getAccessToken());
        x.groupParams.put("key", x.app.getHashKey());
        x.groupParams.put("package", x.app.getPackageName());
        // Only key names are logged, not values.
        AppUtils.log("params=" + x.groupParams.keySet());
        return x.groupParams;
    }
}
