/*
 * Serves the institution details screen's buttons, chosen by mode: 0 closes the screen, and any
 * other mode validates the form and sends an update. Checks run in a fixed order and stop at the
 * first failure: year present, year length, address present, then a sector and a structure chosen
 * on their spinners. Only when all pass is a progress dialog shown and an
 * InstitutionDetailsRequest queued, answered by InstitutionUpdateResponseListener or
 * ApiErrorListenerFour.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.zendavo.Activity.InstitutionDetailsActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import app.util.RequestUtils;
import app.network.ApiUrls;
import app.util.AppUtils;
import app.ui.ProgressHelper;

public final class InstitutionDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final InstitutionDetailsActivity activity;

    public InstitutionDetailsClickListener(InstitutionDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                ((EditText) activity.binding.yearInput).setError(null);
                ((EditText) activity.binding.addressInput).setError(null);
                ((EditText) activity.binding.otherInput).setError(null);
                // The three old errors are cleared just above, though otherInput is not checked
                // below. The year must be present and exactly four characters after trimming:
                // "2024" passes, while "202" fails with the same message as an empty year.
                if (RequestUtils.isEmpty(((EditText) activity.binding.yearInput))) {
                    ((EditText) activity.binding.yearInput).setError(activity.getString(R.string.please_enter_year));
                } else if (((EditText) activity.binding.yearInput).getText().toString().trim().length() != 4) {
                    ((EditText) activity.binding.yearInput).setError(activity.getString(R.string.please_enter_year));
                } else if (RequestUtils.isEmpty(((EditText) activity.binding.addressInput))) {
                    ((EditText) activity.binding.addressInput).setError(activity.getString(R.string.please_enter_address));
                    // Position 0 counts as no selection. These show a toast and the update is
                    // not sent.
                } else if (((Spinner) activity.binding.sectorSpinner).getSelectedItemPosition() == 0) {
                    AppUtils.showToast(activity, activity.getString(R.string.please_select_sector));
                } else if (((Spinner) activity.binding.structureSpinner).getSelectedItemPosition() == 0) {
                    AppUtils.showToast(activity, activity.getString(R.string.please_select_structure));
                } else {
                    ProgressHelper.show(activity, activity.getResources().getString(R.string.updating));
                    String url = ApiUrls.UPDATE_INSTITUTION_URL;
                    // Expires any cached reply for this URL so the update reaches the server.
                    activity.appController.getRequestQueue().getCache().invalidate(url, true);
                    Request<String> request = new InstitutionDetailsRequest(activity, url, new InstitutionUpdateResponseListener(activity), new ApiErrorListenerFour());
                    // 200-second timeout, one retry and multiplier 1, for at most two attempts.
                    RetryPolicy retryPolicy = new DefaultRetryPolicy(200000, 1, 1f);
                    request.setRetryPolicy(retryPolicy);
                    activity.appController.addToRequestQueue(request);
                }
                break;
        }
    }
}
