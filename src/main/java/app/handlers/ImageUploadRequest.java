/*
 * Multipart POST that uploads one bitmap as a JPEG for the group held by a ViewGroupActivity.
 * getFileParams supplies the single file part and getParams the form fields, and each builds a new
 * map on every call from the stored bitmap plus session and activity state. The superclass
 * receives method code 1, which is POST in Volley's numbering, along with the URL and both
 * listeners.
 */
package app.handlers;

import android.graphics.Bitmap;

import com.zendavo.Activity.ViewGroupActivity;

import app.network.DataPart;
import app.network.MultipartRequest;
import app.util.AppUtils;
import app.util.RequestUtils;
import app.ui.StringUtils;
import app.network.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ImageUploadRequest extends MultipartRequest {
	public final ViewGroupActivity activity;
	public final Bitmap bitmap;

	@Override
	public final HashMap getFileParams() {
		HashMap params = new HashMap();
		// The file name uses a day-month-year_hour-minute-second timestamp, so two uploads within
		// the same second get the same name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss");
		String formattedDate = dateFormat.format(new Date());
		params.put(
			"image", new DataPart(StringUtils.concat("Image_", formattedDate, ".jpg"
				),  AppUtils.bitmapToBytes(this.bitmap), "image/jpeg"
			)
		);
		return params;
	}

	@Override
	public final Map getParams() {
		HashMap params = new HashMap();
		String userId = UserSession.getUserId();
		// Prefixing with "" makes the value a string, so a null id is sent as the text null;
		// accessToken below is put in as returned.
		params.put("user_id", "" + userId);
		params.put("id", "" + activity.groupId);
		String accessToken = UserSession.getAccessToken();
		params.put("accessToken", accessToken);
		String key = activity.app.getHashKey();
		params.put("key", key);
		String packagee = activity.app.getPackageName();
		params.put("package", packagee);
		// The fixed value GROUP marks the upload as belonging to a group rather than a single
		// user.
		params.put("user_type", "GROUP");
		StringBuilder paramsCheck1 = new StringBuilder("params=");
		RequestUtils.logParams(params, paramsCheck1);
		return params;
	}

	public ImageUploadRequest(ViewGroupActivity activity, String url, ImageUploadResponseListener2 listener, GenericErrorListener2 errorListener, Bitmap bitmap) {
		// The bitmap is held by reference and only compressed to bytes when getFileParams runs.
		super(1, url, listener, errorListener);
		this.activity = activity;
		this.bitmap = bitmap;
	}

}
