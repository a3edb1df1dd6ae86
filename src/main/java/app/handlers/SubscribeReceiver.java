/*
 * Broadcast receiver for the subscription screen, with behavior picked by mode. Mode 0 sends the
 * screen back as if Back were pressed. Any other mode re-queries subscriptions, but only while the
 * home screen's shared billing client is ready.
 */
package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.SubscribeActivity;

public final class SubscribeReceiver extends BroadcastReceiver {
    public final int mode;
    public final SubscribeActivity activity;

    public SubscribeReceiver(SubscribeActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override

    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                break;

            default:
                // If the client is not ready, the broadcast is dropped with no retry.
                if (HomeActivity.billingClient.isReady()) {
                    activity.querySubscriptions();
                }
                break;
        }
    }
}
