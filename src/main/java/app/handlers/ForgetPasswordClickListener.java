/*
 * Click handler for the password reset screen, with the action chosen by mode. Mode 0 checks the
 * entered one-time code and signs in to Firebase with a phone credential built from that code and
 * the activity's verificationId, showing a progress dialog meanwhile. Mode 1 sends the new
 * password, together with the Firebase token and user id held on the activity, to the reset
 * endpoint through Volley. Any other mode behaves like the back button. Mode 1 reads
 * firebaseAuthToken and firebaseUserId from the activity, so they must already be set when it
 * runs.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.view.View;

import com.zendavo.Activity.ForgetPasswordActivity;
import com.zendavo.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.mukesh.OtpView;

import app.ui.ProgressHelper;
import app.util.RequestUtils;
import app.network.ApiUrls;
import app.util.AppUtils;

public final class ForgetPasswordClickListener implements View.OnClickListener {

    public final ForgetPasswordActivity activity;
    public final int mode;

    public ForgetPasswordClickListener(ForgetPasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ForgetPasswordActivity activity;

        switch (this.mode) {
            case 0:
                activity = this.activity;

                String string = ((OtpView)activity.viewBinding.otpView).getText().toString();
                // Codes shorter than six characters are refused before any network call; a
                // five-digit entry only shows a toast.
                if (string.length() < 6) {
                    AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.otp_is_too_short));
                    break;
                }

                String verificationId = activity.verificationId;
                String mobile = activity.mobile;
                FirebaseAuth auth = FirebaseAuth.getInstance();
                // The credential pairs the verification id from the code-sending step with the
                // code the user typed.
                PhoneAuthCredential credential = new PhoneAuthCredential(verificationId, string, false, null, true, null, null);
                (activity.progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle)).setMessage("Verifying OTP");
                activity.progressDialog.show();
                // Passing the activity to addOnCompleteListener scopes the callback to the
                // activity's lifecycle; the listener receives the activity and the mobile number.
                auth.signInWithCredential(credential).addOnCompleteListener(activity, new com.google.android.gms.internal.measurement.t_2(activity, mobile, 13));
                break;

            case 1:
                activity = this.activity;

                String otp = ((OtpView)activity.viewBinding.otpView).getText().toString();
                // An empty password field gets an inline error and focus, and nothing is sent.
                if (RequestUtils.isEmpty(activity.viewBinding.passwordField)) {
                    activity.viewBinding.passwordField.setError(activity.getResources().getString(R.string.error_Please_enter_password));
                    activity.viewBinding.passwordField.requestFocus();
                    break;
                }

                String authToken = activity.firebaseAuthToken;
                String uid = activity.firebaseUserId;
                // The password is trimmed, so leading or trailing spaces are not sent.
                String password = activity.viewBinding.passwordField.getText().toString().trim();
                ProgressHelper.show(activity, activity.getString(R.string.resetting_password));
                String apiUrl = ApiUrls.RESET_PASSWORD;
                // Marks any cached response for the reset URL as fully expired, so the reply comes
                // from the server.
                activity.app.getRequestQueue().getCache().invalidate(apiUrl, true);
                Request<String> request = new ForgetPasswordRequest(activity,
                        apiUrl, new ForgetPasswordResponseListener(activity),
                        new ApiErrorHandlerSecond(),
                        password, authToken, uid);
                // 200000 ms initial timeout with one retry; under Volley's DefaultRetryPolicy, a
                // multiplier of 1.0 doubles the retry's timeout to 400000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
                activity.app.addToRequestQueue(request);
                break;

            default:
                this.activity.onBackPressed();
        }
    }
}
