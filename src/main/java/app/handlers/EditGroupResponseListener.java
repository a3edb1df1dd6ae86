/*
 * Handles the server reply to a group edit upload by decoding the response bytes, closing the
 * progress dialog and parsing the JSON status. A success status, in any letter case, shows the
 * edited toast and finishes the screen with RESULT_OK; any other status shows the server message
 * or the default upload failure text.
 */
package app.handlers;

import android.app.Activity;

import com.zendavo.Activity.EditGroupActivity;
import com.zendavo.R;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class EditGroupResponseListener implements Response.Listener {
    public final EditGroupActivity activity;

    @Override
    public final void onResponse(Object response) {
        EditGroupActivity editGroupActivitys = activity;
        String response2 = new String(((NetworkResponse) response).data);

        ProgressHelper.dismiss();

        try {
            AppUtils.log("response=" + response2);

            JSONObject object = new JSONObject(response2);

            if (object.getString("status").equalsIgnoreCase("success")) {

                AppUtils.showToast(editGroupActivitys, editGroupActivitys.getString(R.string.group_edited));
                editGroupActivitys.setResult(Activity.RESULT_OK);
                editGroupActivitys.finish();

            } else {
                String message = object.optString("message", editGroupActivitys.getString(R.string.unable_to_upload));
                AppUtils.showToast(editGroupActivitys, message);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the page creation reply, a body that cannot be parsed also shows the failure
            // text, so the user still learns the upload failed.
            AppUtils.showToast(editGroupActivitys, editGroupActivitys.getString(R.string.unable_to_upload));
        }
    }

    public EditGroupResponseListener(EditGroupActivity editGroupActivity) {
        activity = editGroupActivity;
    }
}
