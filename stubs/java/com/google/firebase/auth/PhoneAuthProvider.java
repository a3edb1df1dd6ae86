// Stand-in for PhoneAuthProvider of Firebase Authentication (firebase-auth), which can't be had
// here: it is not served and no SMS can be sent from this machine. verifyPhoneNumber makes a
// six-digit code, logs it (in place of the SMS) and reports the verification id through onCodeSent;
// FirebaseAuth accepts only that code for that id.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.phoneauth.VerificationCallbacks;

public final class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verification id -> {phone number, code} */
    private static final Map<String, String[]> PENDING = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final VerificationCallbacks callbacks) {
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (PENDING) {
            PENDING.put(verificationId, new String[]{phoneNumber, code});
        }
        String line = "Verification code for " + phoneNumber + ": " + code;
        Log.i("PhoneAuthProvider", line);
        System.out.println(line);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId);
            }
        });
    }

    /** The phone number verified by this id and code, or null when the code is not the one made. */
    static String phoneNumberFor(String verificationId, String code) {
        synchronized (PENDING) {
            String[] pending = PENDING.get(verificationId);
            return pending != null && pending[1].equals(code) ? pending[0] : null;
        }
    }
}
