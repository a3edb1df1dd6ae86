/*
 * Multipart POST that uploads one bitmap for the profile shown in ProfileFragment. getParams
 * supplies the text fields and getFileParams the file part, and Volley reads both when it builds
 * the body.
 */
package app.social;

import android.graphics.Bitmap;

import com.android.volley.Request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.network.DataPart;
import app.network.MultipartRequest;
import app.network.UserSession;
import app.util.RequestUtils;
import app.ui.StringUtils;
import app.util.AppUtils;

public final class ImageUploadRequest extends MultipartRequest {
    public final ProfileFragment fragment;
    public final Bitmap image;
    public ImageUploadRequest(ProfileFragment fragment, String url, ImageUploadListener listener, ApiErrorListener errorListener, Bitmap image) {
        super(Request.Method.POST, url, listener, errorListener);
        this.fragment = fragment;
        this.image = image;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // user_id is the signed-in session user while id is the fragment's userId, so the two can
        // differ.
        params.put("user_id", "" + UserSession.getUserId());
        params.put("id", "" + fragment.userId);
        params.put("accessToken", UserSession.getAccessToken());
        params.put("key", fragment.app.getHashKey());
        params.put("package", fragment.app.getPackageName());
        params.put("user_type", "USER");
        RequestUtils.logParams(params, new StringBuilder("params="));
        return params;
    }
    @Override
    public final HashMap<String, DataPart> getFileParams() {

        HashMap<String, DataPart> params = new HashMap<>();

        // The file name comes from the current time in the default time zone: Image_, then day,
        // month, four-digit year, an underscore, then hour, minute and second, then .jpg. Two
        // uploads in the same second therefore get the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_HHmmss");
        String dateStr = sdf.format(new Date());
        String fileName = StringUtils.concat("Image_",dateStr,".jpg");
        params.put("image", new DataPart(fileName,
                AppUtils.bitmapToBytes(image), "image/jpeg"));

        return params;
    }
}
