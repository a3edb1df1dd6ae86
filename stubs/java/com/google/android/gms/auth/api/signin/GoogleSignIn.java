// Stand-in for GoogleSignIn of Google Sign-In (play-services-auth), which can't be had here: its
// service can't run on this machine. The sign-in intent opens GoogleSignInActivity, where the user
// gives a name and an email; the account in the result is built from them.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(GoogleSignInActivity.EXTRA_EMAIL);
        if (email == null) {
            return Tasks.forException(new Exception("Sign-in was cancelled"));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(GoogleSignInActivity.EXTRA_NAME), email));
    }
}
