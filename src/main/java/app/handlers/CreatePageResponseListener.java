/*
 * Handles the server reply to a page creation upload. It decodes the raw response bytes, closes
 * the progress dialog and lets the JSON status decide the outcome. On success the new page opens
 * in ViewPageActivity and this screen finishes with RESULT_OK; otherwise the server message, or a
 * default text, is shown.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;

import com.zendavo.Activity.CreatePageActivity;
import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.R;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class CreatePageResponseListener implements Response.Listener {
    public final CreatePageActivity activity;

    @Override
    public final void onResponse(Object response) {
        CreatePageActivity createPageActivitys = activity;
        String response2 = new String(((NetworkResponse) response).data);

        // Closing the dialog before parsing means it closes even when the body cannot be parsed.
        ProgressHelper.dismiss();

        try {
            AppUtils.log("response=" + response2);

            JSONObject object = new JSONObject(response2);

            if (object.getString("status").equalsIgnoreCase("success")) {

                AppUtils.showToast(createPageActivitys, createPageActivitys.getString(R.string.page_created));

                int pageId = object.getInt("page_id");

                Intent intent = new Intent(createPageActivitys, ViewPageActivity.class);
                // The page id goes out as a String extra, so a page_id of 42 becomes "42".
                intent.putExtra("id", "" + pageId);
                createPageActivitys.startActivity(intent);

                createPageActivitys.setResult(Activity.RESULT_OK);
                createPageActivitys.finish();
            } else {
                String message = object.optString("message", createPageActivitys.getString(R.string.unable_to_upload));
                AppUtils.showToast(createPageActivitys, message);
            }

        } catch (Exception e) {
            // A body that is not JSON, or a success with no page_id, only prints the stack trace
            // and shows no failure toast.
            e.printStackTrace();
        }
    }

    public CreatePageResponseListener(CreatePageActivity createPageActivity) {
        activity = createPageActivity;
    }
}
