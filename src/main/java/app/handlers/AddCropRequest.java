/*
 * Builds a Volley POST request that sends a new crop name to the server, along with the app key,
 * the package name, and the signed-in user's access token and id. The string reply goes to the
 * response listener given to the constructor, and failures go to the error listener.
 */
package app.handlers;

import com.zendavo.Activity.AddNewCropActivity;
import com.android.volley.toolbox.StringRequest;

import app.network.UserSession;
import app.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public final class AddCropRequest extends StringRequest {

    public final AddNewCropActivity activity;
    public final String cropName;

    public AddCropRequest(AddNewCropActivity addNewCropActivity, String url, AddCropResponseListener responseListener, ApiErrorListenerOne errorListener, String cropName) {
        // Method code 1 is Volley's POST, so the map from getParams below is sent as the form
        // body.
        super(1, url, responseListener, errorListener);
        this.activity = addNewCropActivity;
        this.cropName = cropName;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        AddNewCropActivity addNewCropActivity = this.activity;
        // Volley calls getParams when it sends the request, and these values are read from the
        // activity's app object and UserSession at that moment, not when the request is built.
        hashMap.put("key", addNewCropActivity.app.getHashKey());
        hashMap.put("package", addNewCropActivity.app.getPackageName());
        hashMap.put("accessToken", UserSession.getAccessToken());
        hashMap.put("id", UserSession.getUserId());
        // The crop name is added under "crop" through the RequestUtils helpers rather than a
        // direct put, after the four session fields.
        RequestUtils.logParams(hashMap, RequestUtils.putParam(hashMap, "crop", this.cropName, "params="));
        return hashMap;
    }
}
