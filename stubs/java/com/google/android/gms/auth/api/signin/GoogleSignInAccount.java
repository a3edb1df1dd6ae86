// Stand-in for GoogleSignInAccount of Google Sign-In (play-services-auth), which can't be had here:
// its service can't run on this machine. The account is the name and email the user gave; the id
// follows from the email and the id token is made on the device.
package com.google.android.gms.auth.api.signin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class GoogleSignInAccount {
    private final String displayName;
    private final String email;
    private final String id;
    private final String idToken;

    GoogleSignInAccount(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
        this.id = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        this.idToken = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
