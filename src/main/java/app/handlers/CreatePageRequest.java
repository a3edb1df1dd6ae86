/*
 * Sends the create-page form as a multipart POST. getParams returns the activity's own params map
 * after adding the session id, access token, app hash key and package name. getFileParams returns
 * the optional logo and cover bitmaps as JPEG DataPart entries keyed "logo" and "cover". Only a
 * copy with the token and key removed is logged.
 */
package app.handlers;

import android.graphics.Bitmap;

import com.zendavo.Activity.CreatePageActivity;
import com.android.volley.Request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.network.DataPart;
import app.network.MultipartRequest;
import app.network.UserSession;
import app.ui.StringUtils;
import app.util.AppUtils;

public final class CreatePageRequest extends MultipartRequest {
    public final CreatePageActivity activity;
    public final Bitmap cover;
    public final Bitmap logo;

    public CreatePageRequest(CreatePageActivity activity, String url, CreatePageResponseListener listener, ApiErrorHandler errorListener, Bitmap logo, Bitmap cover) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.logo = logo;
        this.cover = cover;
    }

    @Override
    public Map getParams() {
        // The activity's own map is written into, not copied. The four entries therefore remain in
        // activity.params afterwards and are overwritten on each call.
        HashMap params = activity.params;
        params.put("id", "" + UserSession.getUserId());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("key", activity.app.getHashKey());
        params.put("package", activity.app.getPackageName());
        // Credentials are left out of the logged copy
        HashMap logged = new HashMap<>(params);
        logged.remove("accessToken");
        logged.remove("key");
        JSONObject json = new JSONObject(logged);
        AppUtils.log("params=" + json);
        return params;
    }

    @Override
    public HashMap getFileParams() {
        HashMap params = new HashMap<>();
        // Both parts share one name built from the current time to the second: "Image_", then day,
        // month and year, an underscore, hours, minutes and seconds, then ".jpg".
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        String imageFileName = StringUtils.concat("Image_", timeStamp, ".jpg");
        // A null bitmap leaves its key out entirely, so with neither image the returned map is
        // empty.
        if (logo != null) {
            byte[] encodedLogo = AppUtils.bitmapToBytes(logo);
            DataPart logoPart = new DataPart(imageFileName, encodedLogo, "image/jpeg");
            params.put("logo", logoPart);
        }
        if (cover != null) {
            byte[] encodedCover = AppUtils.bitmapToBytes(cover);
            DataPart coverPart = new DataPart(imageFileName, encodedCover, "image/jpeg");
            params.put("cover", coverPart);
        }
        return params;
    }
}
