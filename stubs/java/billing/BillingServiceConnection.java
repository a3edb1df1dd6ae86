// Stand-in for the billing service connection of Google Play Billing (billing 4.0.0, here under the
// name the app's code calls), which can't be had here: the Play store's billing service can't run
// on this machine; billing.BillingConnection is the store here (it sells two plans, takes no
// payment: nothing is bought). lock guards listener and disconnected.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public g7.a_2 listener;
    public boolean disconnected;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (lock) {
            if (listener != null) {
                listener.f();
            }
        }
    }
}
