// Stand-in for Firebase Authentication's sign-in result (firebase-auth, here under the name the
// app's code calls), which can't be had here: it is not served. l is the signed-in user.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class zzh implements AuthResult {
    public final zzn l;

    public zzh(zzn user) {
        this.l = user;
    }

    @Override
    public FirebaseUser getUser() {
        return l;
    }
}
