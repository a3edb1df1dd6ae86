/*
 * Handles clicks on the complete-profile screen, and the action code given at construction chooses
 * the behaviour: 0 goes back, 1 validates the form and posts it, and any other value opens a date
 * picker. Validation reads the activity's binding fields in a fixed order and stops at the first
 * failure, focusing that field. A CompleteProfileRequest is queued only when every check passes,
 * and its reply goes to CompleteProfileResponseListener. The picked date comes back through
 * CompleteProfileDateListener, which receives this listener.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.view.View;

import com.zendavo.Activity.CompleteProfileActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.Date;

import app.network.ApiUrls;
import app.ui.ProgressHelper;
import app.util.AppUtils;

public final class CompleteProfileClickListener implements View.OnClickListener {
    public final int action;
    public final CompleteProfileActivity activity;

    public CompleteProfileClickListener(CompleteProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // The network check runs first, so an offline tap shows no validation errors at
                // all.
                if (App.isNetworkAvailable(activity)) {
                    if (activity.binding.nameInput.getText().toString().length() == 0) {
                        activity.binding.nameInput.setError(activity.getString(R.string.please_enter_name));
                        activity.binding.nameInput.requestFocus();
                    } else if (!activity.binding.mobileInput.getText().toString().matches(activity.mobilePattern)) {
                        activity.binding.mobileInput.setError(activity.getString(R.string.please_enter_valid_10_digit));
                        activity.binding.mobileInput.requestFocus();
                    } else {
                        // The email is optional, but must be valid when entered
                        if (activity.binding.emailInput.getText().toString().length() > 0) {
                            if (activity.binding.emailInput.getText().toString().length() == 0) {
                                activity.binding.emailInput.setError(activity.getString(R.string.please_enter_email));
                                activity.binding.emailInput.requestFocus();
                                return;
                            }
                            if (!CompleteProfileActivity.EMAIL_PATTERN.matcher(activity.binding.emailInput.getText().toString()).matches()) {
                                activity.binding.emailInput.setError(activity.getString(R.string.please_enter_valid_email));
                                activity.binding.emailInput.requestFocus();
                                return;
                            }
                        }
                        // Position 0 of the category spinner counts as nothing selected, so the
                        // first real category sits at position 1.
                        if (activity.binding.categorySpinner.getSelectedItemPosition() == 0) {
                            AppUtils.showToast(activity, activity.getString(R.string.please_select_category));
                        } else {
                            ProgressHelper.show(activity, activity.getResources().getString(R.string.updatingProfile));
                            String url = ApiUrls.updateProfileUrl;
                            // Drops any cached entry for this URL as fully expired, so the update
                            // is never answered from cache.
                            activity.app.getRequestQueue().getCache().invalidate(url, true);
                            final Request<String> stringRequest =
                                    new CompleteProfileRequest(activity, url, new CompleteProfileResponseListener(activity), new VolleyErrorLogger2());
                            // The timeout is 200000 ms with one retry; with a multiplier of 1.0,
                            // Volley doubles the timeout to 400000 ms for the retry.
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0F));
                            activity.app.addToRequestQueue(stringRequest);
                        }
                    }
                } else {
                    try {
                        // If showing the dialog throws, a toast still tells the user to check the
                        // connection.
                        App.showNoInternetDialog(activity);
                    } catch (Exception er) {
                        er.printStackTrace();
                        AppUtils.showToast(activity, activity.getString(R.string.check_internet));
                    }
                }
                break;
            default:
                // These stored values seed the picker, so it opens on the previously chosen date.
                AppUtils.log("day=" + activity.selectedDay + " month=" + activity.selectedMonth + " year=" + activity.selectedYear);

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new CompleteProfileDateListener(this), activity.selectedYear, activity.selectedMonth, activity.selectedDay);
                datePickerDialog.setTitle("Select date");
                // Caps the picker at the current moment, so no future date can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
                break;
        }
    }
}
