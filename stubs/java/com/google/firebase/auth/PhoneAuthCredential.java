// Stand-in for PhoneAuthCredential of Firebase Authentication (firebase-auth), which can't be had
// here: it is not served and its service can't run on this machine. It pairs a verification id with
// the code the user typed.
package com.google.firebase.auth;

public final class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    /** The constructor the app's code calls; the arguments after smsCode are not used here. */
    public PhoneAuthCredential(String verificationId, String smsCode, boolean hasVerificationProof,
                               String phoneNumber, boolean autoCreate, String temporaryProof, String mfaPendingCredential) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
