// Stand-in for AppUpdateInfo of Play Core in-app updates (com.google.android.play:core, under the
// name the app's code calls), which can't be had here: it is not served and the Play Store's update
// service can't be bound on this machine, so no update is ever reported. c = update availability (1
// = none), d = install status (0 = unknown); a(options) = the intent that starts the update, none
// here.
package r7;

import android.app.PendingIntent;

public final class m_2 {
    public final int c = 1;
    public final int d = 0;

    public PendingIntent a(n_2 options) {
        return null;
    }
}
