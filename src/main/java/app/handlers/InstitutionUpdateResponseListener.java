/*
 * Handles the server reply to an institution update by first closing the progress dialog. On a
 * status of "success" in any letter case, it sets RESULT_OK, shows a toast and finishes the
 * screen. Any other status, or an exception while parsing, leaves the screen open with no message.
 */
package app.handlers;

import android.app.Activity;

import com.zendavo.Activity.InstitutionDetailsActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONObject;

import app.util.AppUtils;
import app.ui.ProgressHelper;

public final class InstitutionUpdateResponseListener implements Response.Listener{
    public final InstitutionDetailsActivity activity;

    public InstitutionUpdateResponseListener(InstitutionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {

        String s = (String) response;

        ProgressHelper.dismiss();

        try {

            AppUtils.log("responseupdate="+s);

            JSONObject obj = new JSONObject(s);

            if (obj.getString("status").equalsIgnoreCase("success")) {

                // Set before finish so the calling screen receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                AppUtils.showToast(activity, activity.getString(R.string.updated_successfully));

                activity.finish();


            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
