package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.ForgetOtpAction;
import app.handlers.OtpLoginRequest;
import app.handlers.OtpResponseListener2;
import app.handlers.VolleyErrorListener2;
import app.network.ApiUrls;
import app.shell.BaseActivity;
import app.ui.ProgressHelper;

/**
 * Takes the code sent to the mobile number from the welcome screen (extras "mobile", "city",
 * "state"). Verify (ForgetOtpAction 1) signs in with OTP_LOGIN; its listener stores the session
 * and finishes this screen, and the welcome screen then goes on through the splash. Resend asks
 * the server for a new code.
 */
public class OTPActivity extends BaseActivity {

    public App app;
    public Binding binding;
    public String mobileNumber;
    public String city;
    public String state;
    public String otp;

    public static final class Binding {
        public final View otpView;
        public final TextView mobileText;
        public final View verifyButton;
        public final View resendText;
        public final View backButton;

        public Binding(OTPActivity activity) {
            otpView = activity.findViewById(R.id.otp_view);
            mobileText = activity.findViewById(R.id.mobile_text);
            verifyButton = activity.findViewById(R.id.verify_button);
            resendText = activity.findViewById(R.id.resend_text);
            backButton = activity.findViewById(R.id.back_button);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        app = App.instance;
        binding = new Binding(this);
        mobileNumber = getIntent().getStringExtra("mobile");
        city = getIntent().getStringExtra("city");
        state = getIntent().getStringExtra("state");
        binding.mobileText.setText(getString(R.string.start_otp_sent_to, mobileNumber));
        binding.verifyButton.setOnClickListener(new ForgetOtpAction(this, 1));
        binding.resendText.setOnClickListener(v -> resendOtp());
        binding.backButton.setOnClickListener(v -> onBackPressed());
    }

    /** Sends the OTP to the same number again; the reply's message is shown. */
    public void resendOtp() {
        ProgressHelper.show(this, getString(R.string.sending_otp));
        String url = ApiUrls.sendOtpUrl;
        app.getRequestQueue().getCache().invalidate(url, true);
        OtpLoginRequest request = new OtpLoginRequest(this, url, new OtpResponseListener2(this),
                new VolleyErrorListener2(), mobileNumber);
        request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
        app.addToRequestQueue(request);
    }
}
