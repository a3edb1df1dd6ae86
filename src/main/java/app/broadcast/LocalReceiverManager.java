/*
 * Wraps LocalBroadcastManager so receivers can be unregistered. getInstance builds a new wrapper
 * on each call, but LocalBroadcastManager.getInstance hands back one shared manager, so a receiver
 * registered elsewhere can be removed through any wrapper.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The in-process broadcast registry of an application context.
 */
public final class LocalReceiverManager {
    private final LocalBroadcastManager manager;

    private LocalReceiverManager(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context);
    }

    public static LocalReceiverManager getInstance(Context context) {
        return new LocalReceiverManager(context);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
