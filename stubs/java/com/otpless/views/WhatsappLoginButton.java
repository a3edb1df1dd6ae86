// Stand-in for OTPless's WhatsappLoginButton (OTPless SDK), which can't be had here: the SDK is not
// served and WhatsApp login can't run on this machine. A click opens OtplessLoginActivity, where
// the user gives the number to log in with; the result goes to the callback set here.
package com.otpless.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;

public class WhatsappLoginButton extends AppCompatButton {
    private c_2 callback;

    public WhatsappLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            a_2 login = new a_2((ComponentActivity) getContext());
            login.b = callback;
            login.start();
        });
    }

    public void setResultCallback(c_2 callback) {
        this.callback = callback;
    }
}
