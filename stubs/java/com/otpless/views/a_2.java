// Stand-in for the OTPless login starter (OTPless SDK, here under the name the app's code calls),
// which can't be had here: the SDK is not served and WhatsApp login can't run on this machine. It
// opens OtplessLoginActivity and hands its result once to the callback b, then clears b.
package com.otpless.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.otpless.main.OtplessLoginActivity;

public final class a_2 {
    public c_2 b;

    private final ComponentActivity activity;

    public a_2(ComponentActivity activity) {
        this.activity = activity;
    }

    /** Opens the login screen; the result goes to b. */
    public void start() {
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("otpless_login",
                new ActivityResultContracts.StartActivityForResult(), activityResult -> {
                    launcher[0].unregister();
                    ga.a_2 result = parse(activityResult.getResultCode(), activityResult.getData());
                    c_2 callback = b;
                    if (result != null && callback != null) {
                        callback.h(result);
                        b = null;
                    }
                });
        Intent intent = new Intent(activity, OtplessLoginActivity.class);
        intent.putExtra("otpless_request", Uri.parse("otpless://login"));
        launcher[0].launch(intent);
    }

    private static ga.a_2 parse(int resultCode, Intent data) {
        if (data == null) {
            return null;
        }
        ga.a_2 result = new ga.a_2();
        if (resultCode != Activity.RESULT_OK) {
            result.m = data.getStringExtra("error_message");
            result.l = "failed";
            return result.m == null ? null : result;
        }
        result.n = data.getStringExtra("waId");
        result.o = data.getStringExtra("userNumber");
        result.l = "success";
        return result.n == null ? null : result;
    }
}
