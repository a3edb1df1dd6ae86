/*
 * Volley success callback: it logs the response body and calls App.setFcmUpdated(true) for any
 * body, including an empty one.
 */
package app.network;

import android.util.Log;

import com.zendavo.MyFirebaseMessagingService;
import com.zendavo.Util.App;
import com.android.volley.Response;

public final class ServiceResponseListener implements Response.Listener<String> {

    public final MyFirebaseMessagingService service;

    public ServiceResponseListener(MyFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String s) {
        Log.d("ondownload", "response=" + s);
        App.setFcmUpdated(true);
    }
}
