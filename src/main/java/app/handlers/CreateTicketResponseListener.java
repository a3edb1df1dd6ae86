package app.handlers;

import com.android.volley.Response;
import com.zendavo.Activity.CropProtectionCreateTicketActivity;
import com.zendavo.R;
import com.zendavo.Util.App;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

/**
 * Reply to raising a crop protection ticket: on success the server's message is shown and the
 * screen closes (the ticket list reloads when it comes back); otherwise the message is shown and
 * the form stays as typed.
 */
public final class CreateTicketResponseListener implements Response.Listener {

    public final CropProtectionCreateTicketActivity activity;

    public CreateTicketResponseListener(CropProtectionCreateTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        CropProtectionCreateTicketActivity a = activity;
        String body = (String) response;
        ProgressHelper.dismiss();
        try {
            AppUtils.log("response=" + body);
            JSONObject object = new JSONObject(body);
            String status = object.getString("status");
            if (status.equalsIgnoreCase("success")) {
                AppUtils.showToast(a, object.optString("message", a.getString(R.string.sumitted_successfully)));
                a.finish();
            } else if (status.equalsIgnoreCase("logout")) {
                App.clearSession();
            } else {
                AppUtils.showToast(a, object.optString("message", a.getString(R.string.unable_to_upload)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(a, a.getString(R.string.unable_to_connect_to_server));
        }
    }
}
