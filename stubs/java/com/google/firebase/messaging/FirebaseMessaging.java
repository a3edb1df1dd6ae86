// Stand-in for FirebaseMessaging of Firebase Cloud Messaging (firebase-messaging), which can't be
// had here: its service can't run on this machine. It hands the app a token made on the device and
// delivers no message by itself.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The current token; a new one is made when there is none. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }

    /** Forgets the token, so the next getToken() hands out a new one. */
    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }

    // The app's code calls these members by the short names below.

    /** getInstance() */
    public static FirebaseMessaging a() {
        return getInstance();
    }

    /** getToken(): called once a user is signed in. */
    public Task<String> b() {
        return getToken();
    }

    /** deleteToken(): called when nobody is signed in. */
    public Task<Void> c() {
        return deleteToken();
    }
}
