// Stand-in for BillingClient of Google Play Billing (billing 4.0.0, here under the name the app's
// code calls), which can't be had here: a store on this machine that sells the two premium plans
// (PLANS) but takes no payment, so by default nothing is bought and the user is unpaid. The field
// `paid` is a hook for tests only (the app never sets it): while true the store holds a bought plan
// for the user (the purchases query reports it) and a purchase of a plan goes through.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;

import model.LabeledCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class BillingConnection extends n2.c_2 {
    /** The plans the store sells. */
    public static final ProductDetails[] PLANS = {
            new ProductDetails("premium_3months", "subs", "Premium for 3 months", "\u20b9199.00"),
            new ProductDetails("premium_12months", "subs", "Premium for 12 months", "\u20b9599.00")};

    /** Test hook (tests only): the user has paid, see the top of this file. */
    public static volatile boolean paid;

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
        state = 2;
        service = this;
        acknowledgeSupported = true;
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "billing");
            thread.setDaemon(true);
            return thread;
        });
        d().post(new Runnable() {
            @Override
            public void run() {
                listener.a(new g2.a_2(0, ""));
            }
        });
    }

    /** The purchases the store holds for the user: one bought plan when paid, else none. */
    public static List<Purchase> ownedPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        if (paid) {
            purchases.add(purchase(PLANS[0].productId, true));
        }
        return purchases;
    }

    static Purchase purchase(String productId, boolean acknowledged) {
        try {
            return new Purchase(new JSONObject().put("productId", productId).put("purchaseState", 1)
                    .put("purchaseToken", "token-" + productId).put("acknowledged", acknowledged));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows the store's payment sheet for the plan. No payment can be made unless paid is set: then
     * the new, not yet acknowledged purchase is reported to the purchases listener.
     */
    public g2.a_2 launchBillingFlow(Activity activity, ProductDetails plan) {
        if (!isReady()) {
            return n2.s.a;
        }
        if (!paid) {
            return new g2.a_2(6, "The payment could not be made.");
        }
        final List<Purchase> purchases = Collections.singletonList(purchase(plan.productId, false));
        d().post(new Runnable() {
            @Override
            public void run() {
                purchasesListener.onPurchasesUpdate(new LabeledCode(0, ""), purchases);
            }
        });
        return new g2.a_2(0, "");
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

    /** Product details: the store's plans asked for; with no connection "disconnected" and none. */
    @Override
    public void b(a9.c_2 params, final ProductDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onProductDetailsResponse(n2.s.a, Collections.emptyList());
            return;
        }
        final List<ProductDetails> details = new ArrayList<>();
        for (int i = 0; i < params.products.size(); i++) {
            app.billing.BillingProduct product = (app.billing.BillingProduct) params.products.get(i);
            for (ProductDetails plan : PLANS) {
                if (plan.productId.equals(product.productId)) {
                    details.add(plan);
                }
            }
        }
        d().post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(new g2.a_2(0, ""), details);
            }
        });
    }
}
