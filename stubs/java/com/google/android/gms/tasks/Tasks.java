// Stand-in for Tasks of Google Play services (play-services-tasks), which can't be had here: the
// services behind it don't run on this machine. The other stand-ins answer through these.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }
}
