// Stand-in for AppUpdateManager's implementation of Play Core in-app updates
// (com.google.android.play:core, under the name the app's code calls), which can't be had here: it
// is not served and the Play Store's update service can't be bound on this machine, so no update is
// ever reported.
package common;

import android.content.Context;

import appupdate.UpdateManager;

public final class UpdateManagerImpl extends UpdateManager {
    public UpdateManagerImpl(Context context, UpdateService service) {
        super(context, service);
    }
}
