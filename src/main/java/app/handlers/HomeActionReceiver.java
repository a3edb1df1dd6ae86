/*
 * One receiver class serves three broadcasts for the home screen, picked by the action code given
 * at construction. Code 0 builds a fresh BillingConnection, stores it in the static
 * HomeActivity.billingClient and starts it with the activity's billing callbacks. Code 1 reloads
 * the notification count, and any other code reloads the message count.
 */
package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import billing.BillingConnection;

import com.zendavo.Activity.HomeActivity;

public final class HomeActionReceiver extends BroadcastReceiver
{
    public final int action;
    public final HomeActivity activity;

    public HomeActionReceiver(final HomeActivity activity, final int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (action) {
            case 0: {
                // Each such broadcast replaces the static billingClient with a new connection
                // before starting it.
                final HomeActivity activity = this.activity;
                (HomeActivity.billingClient = new BillingConnection(true, activity, activity)).startConnection(activity.billingCallbacks);
                break;
            }
            case 1: {
                this.activity.loadNotificationCount();
                break;
            }
            default: {
                this.activity.loadMessageCount();
                break;
            }
        }
    }
}
