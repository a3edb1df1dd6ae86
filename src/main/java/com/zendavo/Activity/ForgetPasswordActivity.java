package com.zendavo.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.concurrent.TimeUnit;

import app.autherror.AuthError;
import app.handlers.ForgetOtpAction;
import app.handlers.ForgetPasswordClickListener;
import app.handlers.PhoneVerificationCallbacks;
import app.phoneauth.VerificationCallbacks;
import app.shell.BaseActivity;

/**
 * Forgot password, reached from LoginActivity. First the mobile number is checked with
 * FORGOT_PASSWORD (ForgetOtpAction 0); a registered number is verified by phone
 * (proceedWithNumber), the code is entered and checked (ForgetPasswordClickListener 0), and the new
 * password is sent with RESET_PASSWORD (ForgetPasswordClickListener 1), after which the screen
 * closes.
 */
public class ForgetPasswordActivity extends BaseActivity {

    public App app;
    public Binding binding;
    public ViewBinding viewBinding;
    /** A ten digit mobile number. */
    public String mobilePattern = "[0-9]{10}";
    public ProgressDialog progressDialog;
    public String mobile;
    public String verificationId;
    public String firebaseAuthToken;
    public String firebaseUserId;
    public boolean autoVerifyDone;
    public boolean autoVerifyStarted;

    /** The first step: the mobile number. */
    public static final class Binding {
        public final View mobileLayout;
        public final EditText etMobile;
        public final View errorLayout;
        public final View messageLayout;
        public final View continueButton;

        public Binding(ForgetPasswordActivity activity) {
            mobileLayout = activity.findViewById(R.id.mobile_layout);
            etMobile = activity.findViewById(R.id.et_mobile);
            errorLayout = activity.findViewById(R.id.error_layout);
            messageLayout = activity.findViewById(R.id.message_layout);
            continueButton = activity.findViewById(R.id.continue_button);
        }
    }

    /** The second step: the code that was sent and the new password. */
    public static final class ViewBinding {
        public final View otpLayout;
        public final View otpView;
        public final EditText passwordField;
        public final View verifyButton;
        public final View resetButton;

        public ViewBinding(ForgetPasswordActivity activity) {
            otpLayout = activity.findViewById(R.id.otp_layout);
            otpView = activity.findViewById(R.id.otp_view);
            passwordField = activity.findViewById(R.id.password_field);
            verifyButton = activity.findViewById(R.id.verify_button);
            resetButton = activity.findViewById(R.id.reset_button);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        app = App.instance;
        binding = new Binding(this);
        viewBinding = new ViewBinding(this);
        binding.continueButton.setOnClickListener(new ForgetOtpAction(this, 0));
        viewBinding.verifyButton.setOnClickListener(new ForgetPasswordClickListener(this, 0));
        viewBinding.resetButton.setOnClickListener(new ForgetPasswordClickListener(this, 1));
        findViewById(R.id.back_button).setOnClickListener(new ForgetPasswordClickListener(this, 2));
    }

    /**
     * The number is registered: a code is sent to it. When the code is sent, the code and password
     * step is shown; completion and failure of the verification go to PhoneVerificationCallbacks.
     */
    public void proceedWithNumber(String phoneNumber) {
        mobile = phoneNumber;
        final PhoneVerificationCallbacks handler = new PhoneVerificationCallbacks(0, this, null);
        PhoneAuthProvider.getInstance().verifyPhoneNumber("+91" + phoneNumber, 60, TimeUnit.SECONDS, this,
                new VerificationCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        handler.onVerificationCompleted(credential);
                    }

                    @Override
                    public void onVerificationFailed(AuthError e) {
                        handler.onVerificationFailed(e);
                    }

                    @Override
                    public void onCodeSent(String id) {
                        verificationId = id;
                        binding.mobileLayout.setVisibility(View.GONE);
                        viewBinding.otpLayout.setVisibility(View.VISIBLE);
                    }
                });
    }
}
