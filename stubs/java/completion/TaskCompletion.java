// Stand-in for TaskCompletionSource of its tasks of Play Core in-app updates
// (com.google.android.play:core, under the name the app's code calls), which can't be had here: it
// is not served and the Play Store's update service can't be bound on this machine, so no update is
// ever reported. task is set once the call answers.
package completion;

import tasks.PendingResult;

public final class TaskCompletion {
    public Object task;

    public void succeed(Object result) {
        task = PendingResult.succeeded(result);
    }
}
