// Stand-in for FirebaseAuth of Firebase Authentication (firebase-auth), which can't be had here: it
// is not served and its service can't run on this machine. Only phone sign-in is done: a credential
// is accepted when its code is the one PhoneAuthProvider made for its verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.IdTokens;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

import app.errors.CredentialsException;
import app.firebase.AppContainer;

public final class FirebaseAuth {
    private static final FirebaseAuth DEFAULT = new FirebaseAuth(AppContainer.forName(AppContainer.DEFAULT_NAME));

    private final AppContainer app;

    private FirebaseAuth(AppContainer app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return DEFAULT;
    }

    public static FirebaseAuth getInstance(AppContainer app) {
        return new FirebaseAuth(app);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String phoneNumber = PhoneAuthProvider.phoneNumberFor(phone.getVerificationId(), phone.getSmsCode());
        if (phoneNumber == null) {
            return Tasks.forException(new CredentialsException("The verification code is invalid."));
        }
        return Tasks.<AuthResult>forResult(new zzh(new zzn(phoneNumber, app.getName())));
    }

    /** An id token for the signed-in user: the proof of the phone number that the server checks. */
    public Task<GetTokenResult> getAccessToken(FirebaseUser user, boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(IdTokens.issue(user.getUid(), ((zzn) user).phoneNumber)));
    }

    // The app's code calls these members by the short names below.

    /** signInWithCredential(AuthCredential) */
    public Task<AuthResult> a(AuthCredential credential) {
        return signInWithCredential(credential);
    }

    /** getAccessToken(user, false) */
    public Task<GetTokenResult> c(FirebaseUser user) {
        return getAccessToken(user, false);
    }
}
