// Stand-in for the update service client of Play Core in-app updates (com.google.android.play:core,
// under the name the app's code calls), which can't be had here: it is not served and the Play
// Store's update service can't be bound on this machine, so no update is ever reported. connection
// is null: there is no service to bind.
package common;

import android.util.Log;

import connection.AppUpdateTask;
import tasks.PendingResult;

public final class UpdateService {
    public static final UpdateLogger logger = new UpdateLogger();

    public AppUpdateTask connection;

    /** The answer when there is no service: a failed task. */
    public static PendingResult missingServiceTask() {
        return PendingResult.failed(new IllegalStateException("The Play Store app is not installed."));
    }

    /** Reports that an update can't be completed without the service. */
    public static PendingResult notAvailable() {
        Log.e("AppUpdateService", "onError(-9)");
        return missingServiceTask();
    }
}
