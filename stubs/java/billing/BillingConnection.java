// Stand-in for BillingClient of Google Play Billing (billing 4.0.0, here under the name the app's
// code calls), which can't be had here: the billing service can't run on this machine, so the
// client never connects: no purchase, no product. startConnection reports BILLING_UNAVAILABLE (3),
// as on a device without the Play Store; state stays 0 (disconnected).
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class BillingConnection extends n2.c_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state;
    public final Context context;
    public final PurchaseUpdateListener purchasesListener;
    public final BillingBroadcasts broadcastManager;
    public BillingServiceConnection serviceConnection;
    public Object service;
    public ExecutorService executor;
    public boolean acknowledgeSupported;

    public BillingConnection(boolean pendingPurchasesEnabled, Context context, PurchaseUpdateListener listener) {
        this.context = context;
        this.purchasesListener = listener;
        this.broadcastManager = new BillingBroadcasts();
    }

    public void startConnection(final g7.a_2 listener) {
        d().post(new Runnable() {
            @Override
            public void run() {
                listener.a(new g2.a_2(3, "Billing service unavailable on device."));
            }
        });
    }

    public boolean isReady() {
        return state == 2 && service != null;
    }

    public Future<?> runAsync(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return g(call, timeoutMillis, onTimeout, handler);
    }

    public Handler resultHandler() {
        return d();
    }

    public g2.a_2 failureResult() {
        return f();
    }

    @Override
    public boolean a() {
        return isReady();
    }

    /** Runs the call on the billing executor; with no connection there is none, so nothing runs. */
    @Override
    public Future<?> g(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return executor == null ? null : executor.submit(call);
    }

    @Override
    public Handler d() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public g2.a_2 f() {
        return state == 0 || state == 3 ? n2.s.a : new g2.a_2(6, "An internal error occurred.");
    }

    /** Product details: with no connection, the answer is "disconnected" and no product. */
    @Override
    public void b(a9.c_2 params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(n2.s.a, Collections.emptyList());
    }
}
