// Stand-in for the billing service connection of Google Play Billing (billing 4.0.0, here under the
// name the app's code calls), which can't be had here: the billing service can't run on this
// machine, so the client never connects: no purchase, no product. lock guards listener and
// disconnected.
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
