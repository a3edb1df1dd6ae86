// Stand-in for Firebase Authentication's user (firebase-auth, here under the name the app's code
// calls), which can't be had here: it is not served. n is the name of the app it belongs to; the
// uid is made from the verified phone number.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class zzn extends FirebaseUser {
    public final String n;
    public final String phoneNumber;

    public zzn(String phoneNumber, String appName) {
        this.phoneNumber = phoneNumber;
        this.n = appName;
    }

    @Override
    public String getUid() {
        return UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
