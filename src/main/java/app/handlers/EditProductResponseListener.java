/*
 * Handles the server's reply to saving a product. It decodes and parses the body after dismissing
 * the progress indicator, then branches on status. A success status closes the screen with
 * RESULT_OK. A logout status hands over to App.logout(). Any other status shows the server's
 * message.
 */
package app.handlers;

import android.app.Activity;

import com.zendavo.Activity.EditProductActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

import app.util.AppUtils;
import app.ui.ProgressHelper;

public final class EditProductResponseListener implements Response.Listener<NetworkResponse> {
    public final EditProductActivity activity;

    public EditProductResponseListener(EditProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(NetworkResponse response) {
        // The body bytes are decoded with the platform's default charset.
        String result = new String(response.data);
        ProgressHelper.dismiss();
        try {
        	AppUtils.log("response=" + result);
        	JSONObject jsonObject = new JSONObject(result);
        	// Status is compared ignoring case, so "Success" also counts.
        	if (jsonObject.getString("status").equalsIgnoreCase("success")) {
        	    AppUtils.showToast(this.activity, "Product Added");
                activity.setResult(Activity.RESULT_OK);
        		activity.finish();
        	} else if (jsonObject.getString("status").equalsIgnoreCase("logout")) {
        		// The activity is not finished in this branch; only App.logout() runs.
        		App.logout();
        	} else {
        		// If "message" is missing, the toast falls back to the unable_to_upload string.
        		AppUtils.showToast(this.activity, jsonObject.optString("message", activity.getString(R.string.unable_to_upload)));
        	}
		} catch (Exception e) {
			// A body without a status field also ends here, and the fallback message is shown.
			e.printStackTrace();
			AppUtils.showToast(this.activity, activity.getString(R.string.unable_to_upload));
		}
    }
}
