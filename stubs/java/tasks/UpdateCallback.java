// Stand-in for the complete-update callback of Play Core in-app updates
// (com.google.android.play:core, under the name the app's code calls), which can't be had here: it
// is not served and the Play Store's update service can't be bound on this machine, so no update is
// ever reported. fail(error) records why the update did not complete.
package tasks;

public final class UpdateCallback {
    public PendingResult task;

    public void fail(Exception error) {
        task = PendingResult.failed(error);
    }
}
