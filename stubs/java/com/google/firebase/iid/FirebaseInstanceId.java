// Stand-in for FirebaseInstanceId of Firebase (firebase-iid), which can't be had here: its service
// can't run on this machine. The instance id result carries the FirebaseMessaging token.
package com.google.firebase.iid;

import com.google.android.gms.internal.ads.v2_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import services.TokenResult;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<TokenResult> getInstanceId() {
        return Tasks.forResult(new TokenResult(FirebaseMessaging.getInstance().getToken().getResult()));
    }

    /** Whether debug logging is on: never here. */
    public static boolean m() {
        return false;
    }

    /** Schedules the background token sync; there is no service to sync with here. */
    public static void e(v2_2 syncTask, long delaySeconds) {
    }
}
