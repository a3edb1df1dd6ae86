/*
 * Handles the server reply to an add-product upload. The raw response bytes are decoded and parsed
 * as JSON, and the "status" field decides the outcome: the add-product screen closes with
 * RESULT_OK, the user is logged out, or an error toast is shown.
 */
package app.handlers;

import android.app.Activity;

import com.zendavo.Activity.AddProductActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class AddProductResponseListener implements Response.Listener<NetworkResponse> {
    public final AddProductActivity activity;

    public AddProductResponseListener(AddProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        // new String(byte[]) decodes the body with the platform default charset.
        String data = new String(response.data);
        // Dismissed before parsing, so the progress dialog closes on every path, including parse
        // failures.
        ProgressHelper.dismiss();

        try {
            AppUtils.log("response=" + data);
            JSONObject object = new JSONObject(data);
            if (object.getString("status").equalsIgnoreCase("success")) {
                AppUtils.showToast(activity, "Product Added");

                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                if (object.getString("status").equalsIgnoreCase("logout")) {
                    App.logout();
                } else {
                    AppUtils.showToast(activity, object.optString("message", activity.getString(R.string.unable_to_upload)));
                }
            }
        } catch (Exception e) {
            // Reached for malformed JSON or a missing "status" key, because getString throws when
            // the key is absent.
            e.printStackTrace();
            AppUtils.showToast(activity, activity.getString(R.string.unable_to_upload));
        }
    }
}
