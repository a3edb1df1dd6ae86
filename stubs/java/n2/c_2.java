// Stand-in for the BillingClient of Google Play Billing (billing 4.0.0, under the name the app's
// code calls), which can't be had here: the Play store's billing service can't run on this machine;
// billing.BillingConnection is the store here (it sells two plans, takes no payment: nothing is
// bought). a() = isReady, g = run a billing call, d() = the result handler, f() = the failure
// result, b = query product details.
package n2;

import android.os.Handler;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public abstract class c_2 {
    public abstract boolean a();

    public abstract Future<?> g(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler);

    public abstract Handler d();

    public abstract g2.a_2 f();

    public abstract void b(a9.c_2 params, ProductDetailsResponseListener listener);
}
