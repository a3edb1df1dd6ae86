/*
 * Handles the edit group screen's buttons: kind 0 closes the activity, and any other kind checks
 * the form and sends the update. The checks run in the order name, email, contact; the first field
 * that fails gets an error message and focus, and nothing is sent. A form that passes shows a
 * progress dialog, expires the cached reply for the edit URL and queues an EditGroupRequest whose
 * reply goes to EditGroupResponseListener.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.Activity.EditGroupActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.network.ApiUrls;
import app.ui.ProgressHelper;

public final class EditGroupClickListener implements View.OnClickListener {
    public final int kind;
    public final EditGroupActivity activity;

    public EditGroupClickListener(EditGroupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int kind = this.kind;
        Object host = activity;
        switch (kind) {
            case 0:
                ((EditGroupActivity)host).finish();
                return;
            default:
                // Spinner position 0 maps to privacy 1 and every other position to 2, so position
                // 1 sends 2.
                int privacy = ((Spinner) ((EditGroupActivity)host).binding.privacySpinner).getSelectedItemPosition() == 0 ? 1 : 2;
                // Name is required. Email and contact may be left empty, but a non-empty email
                // must match EMAIL_PATTERN and a non-empty contact must be exactly 10 characters,
                // so "12345" fails.
                if (((EditText) ((EditGroupActivity)host).binding.nameInput).getText().toString().length() == 0) {
                    ((EditText) ((EditGroupActivity)host).binding.nameInput).setError(((EditGroupActivity)host).getResources().getString(R.string.enter_name));
                    ((EditText) ((EditGroupActivity)host).binding.nameInput).requestFocus();
                } else if (((EditText) ((EditGroupActivity)host).binding.emailInput).getText().toString().length() != 0
                        && !EditGroupActivity.EMAIL_PATTERN.matcher(((EditText) ((EditGroupActivity)host).binding.emailInput).getText().toString()).matches()) {
                    ((EditText) ((EditGroupActivity)host).binding.emailInput).setError(((EditGroupActivity)host).getResources().getString(R.string.enter_valid_email));
                    ((EditText) ((EditGroupActivity)host).binding.emailInput).requestFocus();
                } else if (!((EditText) ((EditGroupActivity)host).binding.contactInput).getText().toString().isEmpty() && ((EditText) ((EditGroupActivity)host).binding.contactInput).getText().toString().length() != 10) {
                    ((EditText) ((EditGroupActivity)host).binding.contactInput).setError(((EditGroupActivity)host).getResources().getString(R.string.enter_valid_phone));
                    ((EditText) ((EditGroupActivity)host).binding.contactInput).requestFocus();
                } else {
                    String name = ((EditText) ((EditGroupActivity)host).binding.nameInput).getText().toString();
                    String email = ((EditText) ((EditGroupActivity)host).binding.emailInput).getText().toString();
                    String contact = ((EditText) ((EditGroupActivity)host).binding.contactInput).getText().toString();
                    String about = ((EditText) ((EditGroupActivity)host).binding.aboutInput).getText().toString();
                    ProgressHelper.show(((EditGroupActivity)host), ((EditGroupActivity)host).getResources().getString(R.string.updating));
                    // Invalidating with fullExpire true marks any cached entry for this URL as
                    // fully expired, so it cannot be served in place of a fresh reply.
                    String url = ApiUrls.editGroupUrl;
                    ((EditGroupActivity)host).app.getRequestQueue().getCache().invalidate(url,true);
                    Request request = new EditGroupRequest(((EditGroupActivity)host), url, new EditGroupResponseListener(((EditGroupActivity)host)), new ApiErrorHandlerAlt(), privacy, name, about, contact, email);
                    // A 200000 ms timeout, which is 200 seconds, with Volley's default retry count
                    // and backoff multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(200000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    ((EditGroupActivity)host).app.addToRequestQueue(request);
                }
                return;
        }
    }
}
