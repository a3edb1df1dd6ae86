/*
 * Handles the server's reply to a crop update. It hides the progress dialog, then on a "success"
 * status returns a result to the calling screen, shows a confirmation toast and closes.
 */
package app.handlers;

import com.zendavo.Activity.AddMyCropsActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class AddMyCropsResponseListener2 implements Response.Listener {

    public final AddMyCropsActivity activity;

    public AddMyCropsResponseListener2(AddMyCropsActivity a) {
        activity = a;
    }

    @Override
    public final void onResponse(Object response) {
        AddMyCropsActivity a = activity;
        String response2 = (String) response;
        // This runs before parsing, so the dialog also goes away when the reply cannot be read.
        ProgressHelper.dismiss();
        try {
            AppUtils.log("responseupdate=" + response2);
            // The match ignores case. Any other status leaves the screen open with no message. A
            // missing status or non-JSON text ends in the catch.
            if((new JSONObject(response2)).getString("status").equalsIgnoreCase("success")) {
                // -1 is Activity.RESULT_OK.
                a.setResult(-1);
                AppUtils.showToast(a, a.getString(R.string.updated_successfully));
                a.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(a, "Update failed, please try again");
        }
    }
}
