// Stand-in for FirebaseUser of Firebase Authentication (firebase-auth), which can't be had here: it
// is not served and its service can't run on this machine.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
