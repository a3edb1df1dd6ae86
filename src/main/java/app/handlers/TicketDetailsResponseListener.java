/*
 * Handles the server's reply on the ticket details screen. After dismissing the progress dialog it
 * parses the reply. On "success" it resets the compose area and reloads through loadDetails. On
 * "logout" it clears the session, and otherwise it shows the server's message or the
 * unable_to_upload text.
 */
package app.handlers;

import android.view.View;

import com.zendavo.Activity.TicketDetailsActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class TicketDetailsResponseListener implements Response.Listener {

    public final TicketDetailsActivity activity;

    public TicketDetailsResponseListener(TicketDetailsActivity a) {
        activity = a;
    }

    @Override
    public final void onResponse(Object response) {
        TicketDetailsActivity a = activity;
        String response2 = (String) response;
        JSONObject object;
        boolean status;
        ProgressHelper.dismiss();
        try {
            AppUtils.log("response=" + response2);
            object = new JSONObject(response2);
            // The status is compared ignoring case. A missing status or non-JSON reply stops here
            // after printing the stack trace.
            status = object.getString("status").equalsIgnoreCase("success");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if(status) {
                // The compose area is reset only on success. On any other status the typed text
                // and the selected image stay as they were.
                a.binding.messageInput.setText("");
                a.selectedImage = null;
                a.binding.attachmentLayout.setVisibility(View.GONE);
                a.loadDetails();
            }
            else if(object.getString("status").equalsIgnoreCase("logout")) {
                a.app.getClass();
                App.clearSession();
            }
            else
                AppUtils.showToast(a, object.optString("message", a.getString(R.string.unable_to_upload)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
