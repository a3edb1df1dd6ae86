// Stand-in for OTPless's login screen (OTPless SDK), which can't be had here: the SDK is not served
// and WhatsApp login can't run on this machine. The user types the number to log in with; it is
// returned as the WhatsApp id and the user's number. finishWithError ends it with an error.
package com.otpless.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class OtplessLoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText number = new EditText(this);
        number.setHint("WhatsApp number");
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        Button login = new Button(this);
        login.setText("Continue");
        login.setOnClickListener(v -> {
            String userNumber = number.getText().toString().trim();
            if (userNumber.isEmpty()) {
                finishWithError("user cancelled");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("waId", userNumber).putExtra("userNumber", userNumber));
            finish();
        });
        layout.addView(number);
        layout.addView(login);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        finishWithError("user cancelled");
    }

    public void finishWithError(String message) {
        setResult(RESULT_CANCELED, new Intent().putExtra("error_message", message));
        finish();
    }
}
