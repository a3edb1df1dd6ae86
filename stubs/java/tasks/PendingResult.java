// Stand-in for Task of its tasks of Play Core in-app updates (com.google.android.play:core, under
// the name the app's code calls), which can't be had here: it is not served and the Play Store's
// update service can't be bound on this machine, so no update is ever reported. Complete when made;
// success listeners run on the executor given.
package tasks;

import java.util.concurrent.Executor;

public final class PendingResult {
    private final Object result;
    private final Exception error;

    private PendingResult(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static PendingResult succeeded(Object result) {
        return new PendingResult(result, null);
    }

    public static PendingResult failed(Exception error) {
        return new PendingResult(null, error);
    }

    public PendingResult addSuccessListener(Executor executor, final a8.b_2 listener) {
        if (error == null) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }
}
