// Stand-in for the purchases query of Google Play Billing (billing 4.0.0, under the name the app's
// code calls), which can't be had here: run on the billing executor, it tells the listener (a
// PurchasesResponseListener) on the result handler the purchases the store holds for the user
// (billing.BillingConnection.ownedPurchases: none unless a test set the user paid).
package n2;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class o_2 implements Callable<Void> {
    public final c_2 client;
    public final String productType;
    public final Object listener;

    public o_2(c_2 client, String productType, Object listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        final List purchases = billing.BillingConnection.ownedPurchases();
        client.d().post(() -> ((PurchasesResponseListener) listener).onQueryPurchasesResponse(new g2.a_2(0, ""), purchases));
        return null;
    }
}
