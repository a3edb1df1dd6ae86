/*
 * Handles both buttons of the academic details screen, and action picks which one. Action 0 closes
 * the screen. Any other action checks the subject and college inputs and, if both are filled,
 * shows a progress indicator and queues an AcademicDetailsRequest. The response goes to
 * AcademicDetailsUpdateListener and errors go to ApiErrorListener.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;

import com.zendavo.Activity.AcademicDetailsActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;

import app.network.ApiUrls;
import app.ui.ProgressHelper;
import app.util.RequestUtils;

public final class AcademicDetailsClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 closes the screen, and any other value submits.
     */
    public final int action;
    public final AcademicDetailsActivity activity;

    public AcademicDetailsClickListener(AcademicDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                 activity.finish();
                return;
            default:
                ((EditText) activity.binding.subjectInput).setError(null);
                ((EditText) activity.binding.collegeInput).setError(null);
                // Only the first empty field is flagged. If both are empty, just the subject shows
                // an error, and nothing is sent.
                if (RequestUtils.isEmpty(((EditText) activity.binding.subjectInput))) {
                    ((EditText) activity.binding.subjectInput).setError(activity.getString(R.string.please_enter_subject));
                    return;
                } else if (RequestUtils.isEmpty(((EditText) activity.binding.collegeInput))) {
                    ((EditText) activity.binding.collegeInput).setError(activity.getString(R.string.please_enter_college));
                    return;
                } else {
                    ProgressHelper.show(activity, activity.getResources().getString(R.string.updating));
                    String requestURL = ApiUrls.academicDetailsUrl;
                    // Marks any cache entry stored under this URL as fully expired (the second
                    // argument is true).
                    activity.app.getRequestQueue().getCache().invalidate(requestURL, true);
                    AcademicDetailsRequest jsonObjectRequest = new AcademicDetailsRequest(
                        activity,
                        requestURL,
                        new AcademicDetailsUpdateListener(activity),
                        new ApiErrorListener()
                    );
                    // A 200000 ms initial timeout with one retry and a backoff multiplier of 1.0,
                    // so the retry's timeout grows to 200000 + 200000 × 1.0 = 400000 ms.
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
                    activity.app.addToRequestQueue(jsonObjectRequest);
                    return;
                }
        }
    }
}
