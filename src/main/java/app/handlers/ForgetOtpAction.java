/*
 * Runs the button action for either the forgot-password screen (mode 0) or the OTP screen (any
 * other mode). The target must be an instance of the matching activity, since it is cast without a
 * check. Mode 0 checks connectivity, validates the mobile number, and queues a forgot-password
 * request before showing a progress dialog stored on the activity. The other mode reads the OTP,
 * rejects codes under six characters, and queues a login request carrying the stored mobile number
 * and the code.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.view.View;

import com.zendavo.Activity.ForgetPasswordActivity;
import com.zendavo.Activity.OTPActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.android.volley.DefaultRetryPolicy;
import com.mukesh.OtpView;

import app.network.ApiUrls;
import app.network.BaseTask;
import app.shell.BaseActivity;
import app.util.AppUtils;
import app.ui.ProgressHelper;

/**
 * BaseTask actions for ForgetPasswordActivity (mode 0) and OTPActivity (any other mode).
 */
public final class ForgetOtpAction extends BaseTask {

    public final int mode;
    public final BaseActivity target;

    public ForgetOtpAction(BaseActivity target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: // ForgetPasswordActivity: validate the mobile number and request an OTP
            {
                ForgetPasswordActivity a = (ForgetPasswordActivity) target;
                boolean online = App.isOnline(a);
                // If showing the no-internet dialog itself throws, a toast is used instead; either
                // way nothing is sent.
                if (!online) {
                    try {
                        App.showNoInternetDialog((ForgetPasswordActivity) target);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showToast(a, a.getString(R.string.check_internet));
                        return;
                    }
                }
                String mobileNumber = a.binding.etMobile.getText().toString();
                // String.matches needs the whole input to fit the activity's pattern, not just a
                // part of it.
                if (!mobileNumber.matches(a.mobilePattern)) {
                    a.binding.etMobile.setError(a.getResources().getString(R.string.error_Please_enter_number));
                    a.binding.etMobile.requestFocus();
                    return;
                }
                // Earlier error and message panels are hidden before a new attempt.
                a.binding.errorLayout.setVisibility(View.GONE);
                a.binding.messageLayout.setVisibility(View.GONE);
                String mobile = a.binding.etMobile.getText().toString();
                // A second connectivity check, through a different helper, guards the send.
                if (!AppUtils.isNetworkAvailable(a)) {
                    AppUtils.showToast(a, a.getString(R.string.check_internet));
                    return;
                }
                String url = ApiUrls.FORGOT_PASSWORD;
                AppUtils.log(url);
                a.app.getRequestQueue().getCache().invalidate(url, true);
                a.app.addToRequestQueue(new ForgetPasswordRequest(a, url,
                        new ForgetPasswordResponseListener2(a, mobile),
                        new ForgetPasswordErrorListener(a), mobile));
                // The dialog is created after the request is queued and kept on the activity's
                // field, where other code holding the activity can reach it to dismiss it.
                a.progressDialog = new ProgressDialog(a, R.style.AppCompatAlertDialogStyle);
                a.progressDialog.setMessage(a.getString(R.string.checking));
                a.progressDialog.show();
                return;
            }
            default: // OTPActivity: verify the entered OTP
            {
                OTPActivity a = (OTPActivity) target;
                a.otp = ((OtpView) a.binding.otpView).getText().toString();
                // Only length is checked here, so six or more characters of any kind go through.
                if (a.otp.length() < 6) {
                    AppUtils.showToast(a.getApplicationContext(), a.getString(R.string.otp_is_too_short));
                } else {
                    String enteredOtp = a.otp;
                    String mobileNo = a.mobileNumber;
                    ProgressHelper.show(a, a.getString(R.string.logging_in));
                    String url = ApiUrls.OTP_LOGIN;
                    a.app.getRequestQueue().getCache().invalidate(url, true);
                    OtpRequest str = new OtpRequest(a, url,
                            new OtpLoginResponseListener(a),
                            new NetworkErrorListener(), mobileNo, enteredOtp);
                    // 200 seconds per attempt, with default retries and backoff.
                    str.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    a.app.addToRequestQueue(str);
                    return;
                }
                return;
            }
        }
    }
}
