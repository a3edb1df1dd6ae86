// Stand-in for the update service's logger of Play Core in-app updates
// (com.google.android.play:core, under the name the app's code calls), which can't be had here: it
// is not served and the Play Store's update service can't be bound on this machine, so no update is
// ever reported.
package common;

import android.util.Log;

public final class UpdateLogger {
    public void print(int priority, String format, Object[] args) {
        Log.println(priority, "AppUpdateService", String.format(format, args));
    }

    public void log(int priority, String format, Object[] args) {
        print(priority, format, args);
    }
}
