// Stand-in for the complete-update call of Play Core in-app updates (com.google.android.play:core,
// under the name the app's code calls), which can't be had here: it is not served and the Play
// Store's update service can't be bound on this machine, so no update is ever reported. It would
// ask the service to install a downloaded update; with no service nothing runs it.
package common;

import tasks.UpdateCallback;

public final class UpdateCompleteListener implements Runnable {
    public final UpdateService service;
    public final UpdateCallback callback;
    public final String packageName;

    public UpdateCompleteListener(UpdateService service, UpdateCallback callback, UpdateCallback completion, String packageName) {
        this.service = service;
        this.callback = callback;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        callback.fail(new IllegalStateException("Install Error(-9)"));
    }
}
