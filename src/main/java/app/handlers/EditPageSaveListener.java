/*
 * Validates the edit-page form and submits it. Checks run in a fixed order and stop at the first
 * failure, which gets an inline error and focus, so at most one field is flagged per tap. Once
 * every check passes, the field values are read, a progress dialog is shown, the cached entry for
 * the edit URL is expired, and a request bound to the activity is queued.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.Activity.EditPageActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;

import app.model.Category;
import app.network.ApiUrls;
import app.ui.ProgressHelper;

/**
 * OnClickListener for EditPageActivity save button / back button.
 * mode 0 = back (finish), any other mode = save (validate + submit)
 */
public final class EditPageSaveListener implements View.OnClickListener {

    public final EditPageActivity activity;
    public final int mode;

    public EditPageSaveListener(EditPageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            activity.finish();
            return;
        }

        EditPageActivity a = activity;
        // Read before validation but used only on submit; categoryList must hold an entry at this
        // position, since it is indexed directly.
        int pos = ((Spinner) a.binding.spinnerCategory).getSelectedItemPosition();

        // The name is the only required field. Email, contact and WhatsApp may stay empty. A
        // non-empty email must fully match the activity's pattern, and a non-empty number must be
        // exactly 10 characters long, so "98765" fails while "" passes; only length is checked, so
        // any 10 characters pass.
        if (((EditText) a.binding.etName).getText().toString().length() == 0) {
            ((EditText) a.binding.etName).setError(a.getResources().getString(R.string.enter_name));
            ((EditText) a.binding.etName).requestFocus();
        } else if (((EditText) a.binding.etEmail).getText().toString().length() != 0 &&
                !EditPageActivity.EMAIL_PATTERN.matcher(((EditText) a.binding.etEmail).getText().toString()).matches()) {
            ((EditText) a.binding.etEmail).setError(a.getResources().getString(R.string.enter_valid_email));
            ((EditText) a.binding.etEmail).requestFocus();
        } else if (((EditText) a.binding.etContact).getText().toString().length() != 10 && !((EditText) a.binding.etContact).getText().toString().isEmpty()) {
            ((EditText) a.binding.etContact).setError(a.getResources().getString(R.string.enter_valid_phone));
            ((EditText) a.binding.etContact).requestFocus();
        } else if (((EditText) a.binding.etWhatsapp).getText().toString().length() != 10 && !((EditText) a.binding.etWhatsapp).getText().toString().isEmpty()) {
            ((EditText) a.binding.etWhatsapp).setError(a.getResources().getString(R.string.enter_valid_phone));
            ((EditText) a.binding.etWhatsapp).requestFocus();
        } else {
            // Reached only when every check passed; the spinner position picks the category whose
            // id is sent.
            int categoryId = ((Category) a.categoryList.get(pos)).id;
            String name = ((EditText) a.binding.etName).getText().toString();
            String email = ((EditText) a.binding.etEmail).getText().toString();
            String city = ((EditText) a.binding.etCity).getText().toString();
            String contact = ((EditText) a.binding.etContact).getText().toString();
            String fb = ((EditText) a.binding.etFacebook).getText().toString();
            String tw = ((EditText) a.binding.etTwitter).getText().toString();
            String address = ((EditText) a.binding.etAddress).getText().toString();
            String desc = ((EditText) a.binding.etDescription).getText().toString();
            String website = ((EditText) a.binding.etWebsite).getText().toString();
            String landmark = ((EditText) a.binding.etLandmark).getText().toString();
            String whatsapp = ((EditText) a.binding.etWhatsapp).getText().toString();

            ProgressHelper.show(a, a.getResources().getString(R.string.editing_page));
            String url = ApiUrls.EDIT_PAGE;

            // Fully expires any cached entry for this URL so a stored reply is not reused.
            a.app.getRequestQueue().getCache().invalidate(url, true);

            EditPageResponseListener2 listener = new EditPageResponseListener2(a);
            ApiErrorListener3 errorListener = new ApiErrorListener3();

            // The arguments after the category id are positional strings, so their order must
            // match the request's constructor: city comes before address and contact before email,
            // unlike the order in which the form was read.
            EditPageRequest2 req = new EditPageRequest2(a,
                    url,
                    listener,
                    errorListener,
                    categoryId,
                    name,
                    city,
                    address,
                    contact,
                    email,
                    fb,
                    tw,
                    desc,
                    website,
                    landmark,
                    whatsapp);

            // Allows 200 seconds per attempt before Volley's default retry count and backoff
            // apply.
            req.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            a.app.addToRequestQueue(req);
        }
    }
}
