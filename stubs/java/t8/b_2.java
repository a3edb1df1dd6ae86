// Stand-in for QueryProductDetailsParams.Builder of Google Play Billing (billing 4.0.0, under the
// name the app's code calls), which can't be had here: the Play store's billing service can't run
// on this machine; billing.BillingConnection is the store here (it sells two plans, takes no
// payment: nothing is bought). d(list) sets the products.
package t8;

import com.google.android.gms.internal.play_billing.zzu;
import com.google.common.collect.f_2;

public final class b_2 {
    public zzu products;

    public b_2(Object unused) {
    }

    public b_2 d(f_2 productList) {
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        products = zzu.o(productList);
        return this;
    }
}
