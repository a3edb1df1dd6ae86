// Stand-in for InstallState of Play Core in-app updates (com.google.android.play:core, under the
// name the app's code calls), which can't be had here: it is not served and the Play Store's update
// service can't be bound on this machine, so no update is ever reported. a = install status.
package com.google.android.play.core.install;

public final class a_2 {
    public final int a;

    public a_2(int installStatus) {
        this.a = installStatus;
    }
}
