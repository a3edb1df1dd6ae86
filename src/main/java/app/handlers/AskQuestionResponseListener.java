/*
 * Handles the server's reply to a submitted question. It closes the progress dialog, parses the
 * JSON body and, when status is "success" in any letter case, empties the subject and question
 * fields and shows a confirmation toast. Any other status changes nothing visible, and a parse
 * failure is only printed.
 */
package app.handlers;

import android.widget.EditText;

import com.zendavo.Activity.AskQuestionActivity;
import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONObject;

import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class AskQuestionResponseListener implements Response.Listener<String> {
    public final AskQuestionActivity activity;

    public AskQuestionResponseListener(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Dismissed before parsing, so the dialog closes even when the body is malformed.
        ProgressHelper.dismiss();
        try {
            AppUtils.log("responseupdate=" + response);
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            if (status.equalsIgnoreCase("success")) {
                ((EditText) activity.viewBinding.subjectField).setText("");
                ((EditText) activity.viewBinding.questionField).setText("");
                AppUtils.showToast(activity, activity.getString(R.string.sumitted_successfully));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
