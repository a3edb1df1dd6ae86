/*
 * Builds a POST request whose form holds only the package name, hash key, access token and user
 * id, which Volley reads from getParams when the request is sent. A copy without the key and token
 * is logged as JSON. The returned map keeps all four values.
 */
package app.handlers;

import com.zendavo.Activity.EditPostActivity;
import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EditPostRequest2 extends StringRequest {

	public final EditPostActivity activity;

	public EditPostRequest2(EditPostActivity editPostActivity, String str,
			final EditPostTagsResponseListener editPostTagsResponseListener, EmptyErrorListener2 emptyErrorListener) {
		super(Method.POST, str, editPostTagsResponseListener, emptyErrorListener);
		this.activity = editPostActivity;
	}

	@Override
	public final Map getParams() {
		Map hashMap = new HashMap();

		hashMap.put("package", this.activity.app.getPackageName());
		hashMap.put("accessToken", UserSession.getAccessToken());
		hashMap.put("key", this.activity.app.getHashKey());
		hashMap.put("id", UserSession.getUserId());
		// credentials are kept out of the log
		Map loggedParams = new HashMap(hashMap);
		loggedParams.remove("accessToken");
		loggedParams.remove("key");
		AppUtils.log("params=" + new JSONObject(loggedParams));

		return hashMap;
	}
}
