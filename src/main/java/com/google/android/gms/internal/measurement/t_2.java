package com.google.android.gms.internal.measurement;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.zendavo.Activity.ForgetPasswordActivity;
import com.zendavo.R;

import app.errors.CredentialsException;
import app.util.AppUtils;

/**
 * App class that the shrinker merged into this library package; here it is a view holder of two
 * views typed as Object: m the root and n its one child.
 * - kind 16, crop calendar screen: m root FrameLayout, n the list.
 * - r(...), a loading row: m root LinearLayout, n its progress bar.
 * It is also the completion listener of the password-reset phone sign-in and a holder of the
 * Facebook sign-in (constructor (m, n, kind)):
 * - kind 12: the id token of the signed-in user (n); m ForgetPasswordActivity keeps token and uid
 *   for the reset request.
 * - kind 13: the sign-in with the typed code (n is the mobile number); as ActionDispatcher kind 8.
 * - kind 14: m LoginActivity, n the Facebook access token, read by GraphCallback kind 2.
 */
public final class t_2 implements OnCompleteListener {
    public final int kind;
    public final Object m;
    public final Object n;

    public t_2(int kind, Object root, Object child) {
        this.kind = kind;
        this.m = root;
        this.n = child;
    }

    @Override
    public void onComplete(Task task) {
        ForgetPasswordActivity activity = (ForgetPasswordActivity) m;
        if (kind == 12) {
            if (task.isSuccessful()) {
                activity.firebaseAuthToken = ((GetTokenResult) task.getResult()).getToken();
                activity.firebaseUserId = ((FirebaseUser) n).getUid();
                // The number is verified now, so a later automatic verification signs in no more.
                activity.autoVerifyDone = true;
            } else {
                Log.w("login", "getIdToken failed", task.getException());
            }
            return;
        }
        if (task.isSuccessful()) {
            Log.d("login", "signInWithCredential:success");
            FirebaseUser user = ((AuthResult) task.getResult()).getUser();
            FirebaseAuth.getInstance().getAccessToken(user, false).addOnCompleteListener(new t_2(activity, user, 12));
        } else {
            Log.w("login", "signInWithCredential:failure", task.getException());
            // Only a wrong code shows a toast; other failures are only logged.
            if (task.getException() instanceof CredentialsException) {
                AppUtils.showToast(activity.getApplicationContext(), "Please Try Again");
            }
        }
        activity.progressDialog.dismiss();
    }

    /** Kinds 12, 13 and 14 (see above). */
    public t_2(Object root, Object child, int kind) {
        this(kind, root, child);
    }

    /** Inflates a loading row into parent without attaching it. */
    public static t_2 r(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.loading_progress, parent, false);
        int id = R.id.progressbar1;
        View progressBar = view.findViewById(id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new t_2(0, view, progressBar);
    }
}
