package app.tracking;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * WorkManager's network state tracker; DispatchReceiver code 2 sets its state on each
 * connectivity broadcast.
 */
public class NetworkTracker extends NetworkStateTracker {
    public static final String TAG = Logger.tagWithPrefix("NetworkStateTracker");

    public NetworkTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    /** The network state read from the system now. */
    public NetworkState currentState() {
        return getInitialState();
    }
}
