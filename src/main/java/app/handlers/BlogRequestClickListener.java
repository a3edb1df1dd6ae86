/*
 * Validates and submits the blog request form, with action 0 closing the screen instead. The
 * checks run in order: the name must be non-empty, the phone must fully match
 * activity.phonePattern, and the e-mail, if given, must match EMAIL_PATTERN. If the spinner shows
 * "others", a subject is also required. Only after every check passes is a progress indicator
 * shown and a BlogRequest queued. That request carries the captured name, phone, e-mail and
 * category text.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.Activity.BlogRequestActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;

import app.network.ApiUrls;
import app.ui.ProgressHelper;
import app.ui.StringUtils;

public final class BlogRequestClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 finishes the activity, and any other value runs validation
     * and submission.
     */
    public final int action;
    public final BlogRequestActivity activity;

    public BlogRequestClickListener(BlogRequestActivity activity, int action) {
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
                // Name, phone and e-mail are captured before validation, and these are the values
                // passed to the request. The category is read only after validation.
                String name = ((EditText) activity.binding.nameInput).getText().toString();
                String phone = activity.binding.phoneInput.getText().toString();
                String email = activity.binding.emailInput.getText().toString();
                // The name is checked without trimming, so a name of only spaces has non-zero
                // length and passes.
                if (((EditText) activity.binding.nameInput).getText().toString().length() == 0) {
                    ((EditText) activity.binding.nameInput).setError(activity.getResources().getString(R.string.please_entername));
                    ((EditText) activity.binding.nameInput).requestFocus();
                } else if (!activity.binding.phoneInput.getText().toString().matches(activity.phonePattern)) {
                    // String.matches must match the whole phone text, so extra characters around a
                    // valid number fail.
                    activity.binding.phoneInput.setError(activity.getString(R.string.please_enter_valid_10_digit));
                    activity.binding.phoneInput.requestFocus();
                } else {
                    // the e-mail is optional, but is validated when given
                    if (activity.binding.emailInput.getText().toString().length() > 0) {
                        if (activity.binding.emailInput.getText().toString().length() == 0) {
                            activity.binding.emailInput.setError(activity.getString(R.string.please_enter_email));
                            activity.binding.emailInput.requestFocus();
                        } else if (!BlogRequestActivity.EMAIL_PATTERN.matcher(activity.binding.emailInput.getText().toString()).matches()) {
                            // An e-mail that does not wholly match EMAIL_PATTERN stops submission;
                            // an empty e-mail skips this check entirely.
                            activity.binding.emailInput.setError(activity.getString(R.string.enter_valid_email));
                            activity.binding.emailInput.requestFocus();
                            return;
                        }
                    }
                    // wopper holds the spinner's selected item text. The comparison below ignores
                    // case, so "Others" and "OTHERS" also require a subject.
                    String wopper = ((Spinner) activity.binding.categorySpinner).getSelectedItem().toString();
                    if (wopper.equalsIgnoreCase("others")) {
                        if (((EditText) activity.binding.subjectInput).getText().toString().isEmpty()) {
                            ((EditText) activity.binding.subjectInput).setError(activity.getResources().getString(R.string.please_enter_subject));
                            ((EditText) activity.binding.subjectInput).requestFocus();
                            return;
                        }
                        // The subject is trimmed before being appended, so surrounding spaces are
                        // dropped. The combined text replaces wopper and is sent as the category.
                        wopper = StringUtils.builder(wopper, " - ").append(((EditText) activity.binding.subjectInput).getText().toString().trim()).toString();
                    }

                    // The progress indicator is shown only once every check has passed, so a
                    // validation failure never leaves it on screen.
                    ProgressHelper.show(activity, activity.getString(R.string.adding_request));
                    String requestURL = ApiUrls.blogRequestUrl;
                    // Marks any cache entry under the blog request URL as fully expired before
                    // sending.
                    activity.app.getRequestQueue().getCache().invalidate(requestURL, true);
                    BlogRequest jsonObjectRequest = new BlogRequest(
                        activity,
                        requestURL,
                        new BlogRequestResponseListener(activity),
                        new ErrorResponseListenerCopy(),
                        name,
                        phone,
                        email,
                        wopper
                    );
                    // A 200000 ms timeout with one retry; the backoff multiplier of 1.0 doubles
                    // the timeout for that retry.
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
                    activity.app.addToRequestQueue(jsonObjectRequest);
                    return;
                }
        }
    }
}
