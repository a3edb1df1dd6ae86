package app.tracking;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * A WorkManager constraint tracker fed by a broadcast (DispatchReceiver code 1 hands it on).
 */
public abstract class BroadcastTracker<T> extends BroadcastReceiverConstraintTracker<T> {

    public BroadcastTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    /** Updates the tracked state from the broadcast. */
    public abstract void onBroadcast(Intent intent);

    @Override
    public void onBroadcastReceive(Context context, Intent intent) {
        onBroadcast(intent);
    }
}
