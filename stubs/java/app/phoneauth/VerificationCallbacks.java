// Stand-in for PhoneAuthProvider.OnVerificationStateChangedCallbacks of Firebase Authentication
// (firebase-auth, here under the name the app's code calls), which can't be had here: it is not
// served. onVerificationCompleted is for codes read from the SMS by the device, which never happens
// here.
package app.phoneauth;

import com.google.firebase.auth.PhoneAuthCredential;

import app.autherror.AuthError;

public abstract class VerificationCallbacks {
    public abstract void onVerificationCompleted(PhoneAuthCredential credential);

    public abstract void onVerificationFailed(AuthError e);

    public void onCodeSent(String verificationId) {
    }
}
