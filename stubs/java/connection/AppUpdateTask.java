// Stand-in for the update service connection's task runner of Play Core in-app updates
// (com.google.android.play:core, under the name the app's code calls), which can't be had here: it
// is not served and the Play Store's update service can't be bound on this machine, so no update is
// ever reported.
package connection;

import service.ServiceBinder;

public final class AppUpdateTask extends ServiceBinder {
    public void execute(Runnable call) {
        post(call);
    }
}
