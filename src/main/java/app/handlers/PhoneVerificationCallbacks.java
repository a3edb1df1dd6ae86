/*
 * Phone verification callbacks that act by kind. Kind 0 drives the forgot-password screen held in
 * first, and any other kind forwards each callback to the VerificationCallbacks held in second.
 */
package app.handlers;

import android.util.Log;

import com.zendavo.Activity.ForgetPasswordActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import app.autherror.AuthError;
import app.phoneauth.VerificationCallbacks;
import app.ui2.ActionDispatcher;
import app.util.AppUtils;

public final class PhoneVerificationCallbacks extends VerificationCallbacks {
    public final int kind;
    public final Object first;
    public final Object second;

    public PhoneVerificationCallbacks(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        switch (kind) {
            case 0: {
                Log.d("login", "firebase verification completed");
                ForgetPasswordActivity activity = (ForgetPasswordActivity)first;
                activity.progressDialog.dismiss();
                // Unless autoVerifyDone is set, the credential signs in through FirebaseAuth and
                // autoVerifyStarted is set. The result goes to an ActionDispatcher with code 8,
                // registered with the activity so it follows that activity's lifecycle.
                if(! activity.autoVerifyDone) {
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    auth.signInWithCredential(credential).addOnCompleteListener(activity, new ActionDispatcher(this, 8));
                    activity.autoVerifyStarted  = true;
                }
                return;
            }
            default:
                ((VerificationCallbacks)second).onVerificationCompleted(credential);
                return;
        }

    }

    @Override
    public void onVerificationFailed(AuthError e) {
        switch (kind) {
            case 0: {
                Log.d("login", "firebase verification failed");
                ForgetPasswordActivity activity = (ForgetPasswordActivity)first;
                // On failure the dialog is closed and a toast is shown; the error itself is
                // neither logged nor shown.
                activity.progressDialog.dismiss();
                AppUtils.showToast(activity, "Unable to send OTP");
                return;
            }
            default:
                ((VerificationCallbacks)second).onVerificationFailed(e);
                return;
        }

    }
}
