/*
 * Builds a multipart POST that uploads a bitmap as a JPEG part named "image" for the page shown by
 * the view-page activity. Text fields for the user, page id, credentials and package go with it,
 * along with a fixed user type of "PAGE".
 */
package app.handlers;

import android.graphics.Bitmap;

import com.zendavo.Activity.ViewPageActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.network.DataPart;
import app.network.MultipartRequest;
import app.network.UserSession;
import app.util.AppUtils;
import app.util.RequestUtils;
import app.ui.StringUtils;

public final class ViewPageUploadRequest extends MultipartRequest {

    public final ViewPageActivity activity;
    public final Bitmap bitmap;

    public ViewPageUploadRequest(ViewPageActivity activity, String url, ImageUploadResponseListener listener, ViewPageUploadErrorListener errorListener, Bitmap bitmap) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public HashMap<String, DataPart> getFileParams() {
        HashMap<String, DataPart> params = new HashMap<>();
        // The name is "Image_" plus a timestamp, then ".jpg". The timestamp is a two-digit day,
        // two-digit month and four-digit year, an underscore, and 24-hour hours, minutes and
        // seconds, taken in the default time zone when this method runs.
        String fileName = StringUtils.concat("Image_", new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()), ".jpg");
        DataPart dataPart = new DataPart(fileName, AppUtils.bitmapToBytes(bitmap), "image/jpeg");
        params.put("image", dataPart);
        return params;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId() + "");
        ViewPageActivity a = activity;
        // The page id comes from the activity and is converted to text by concatenation.
        params.put("id", a.pageId + "");
        params.put("accessToken", UserSession.getAccessToken());
        params.put("key", a.app.getHashKey());
        params.put("package", a.app.getPackageName());
        params.put("user_type", "PAGE");
        // credentials are left out of the logged copy
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("accessToken");
        loggedParams.remove("key");
        RequestUtils.logParams(loggedParams, new StringBuilder("params="));
        return params;
    }
}
