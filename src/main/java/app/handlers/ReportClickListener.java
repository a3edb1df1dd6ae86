/*
 * Handles the report screen's two buttons. Action 0 checks that a comment was entered and a reason
 * chosen, maps the chosen radio button to a category name, and queues a ReportPostRequest for the
 * post id taken from the launching intent. A progress dialog kept on the activity is shown at the
 * same time. Any other action behaves like the back button.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.zendavo.Activity.ReportActivity;
import com.zendavo.R;

import app.network.ApiUrls;
import app.util.RequestUtils;

public final class ReportClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 submits the report, and any other value goes back.
     */
    public final int action;
    public final ReportActivity activity;

    public ReportClickListener(ReportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Clears any earlier error, so it does not stay after the comment is filled in.
                activity.commentInput.setError(null);
                if (RequestUtils.isEmpty(activity.commentInput)) {
                    activity.commentInput.setError("Required");
                } else {
                    int id = activity.reasonGroup.getCheckedRadioButtonId();
                    // RadioGroup returns -1 when no button is checked; the user then gets a toast
                    // and nothing is sent.
                    if (id == -1) {
                        Toast.makeText(activity.getApplicationContext(), R.string.select_any_option, Toast.LENGTH_SHORT).show();
                    } else {
                        String category = "";
                        // Maps the checked button to the category text sent to the server. A
                        // checked id outside these four leaves the category as "".
                        switch (id) {
                            case R.id.copyright:
                                category = "Copyright";
                                break;
                            case R.id.other:
                                category = "Other";
                                break;
                            case R.id.sexual:
                                category = "Sexual";
                                break;
                            case R.id.violence:
                                category = "Violence";
                                break;
                        }
                        // The comment is trimmed before it is sent.
                        String comment = activity.commentInput.getText().toString().trim();
                        // The post id comes from the intent's "id" extra; if the extra is missing,
                        // it is sent as "-1".
                        String post_id = "" + activity.getIntent().getIntExtra("id", -1);
                        String requestUrl = ApiUrls.reportUrl;
                        activity.app.getRequestQueue().getCache().invalidate(requestUrl, true);
                        ReportPostRequest payload = new ReportPostRequest(
                                activity,
                                requestUrl,
                                new ReportPostResponseListener(activity),
                                new ReportErrorListener(activity),
                                post_id,
                                category,
                                comment
                        );
                        // The dialog is kept in an activity field, where the response and error
                        // listeners, which also receive the activity, can reach it.
                        activity.progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
                        activity.progressDialog.setMessage("Submitting Report..");
                        activity.progressDialog.show();
                        // The request is queued only after the dialog is showing.
                        activity.app.addToRequestQueue(payload);
                    }
                }
                return;
            default:
                // Any action value other than 0 goes back instead of submitting.
                activity.onBackPressed();
                return;
        }
    }
}
