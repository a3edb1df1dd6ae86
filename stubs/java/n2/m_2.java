// Stand-in for QueryProductDetailsParams.Product of Google Play Billing (billing 4.0.0, under the
// name the app's code calls), which can't be had here: the Play store's billing service can't run
// on this machine; billing.BillingConnection is the store here (it sells two plans, takes no
// payment: nothing is bought).
package n2;

import app.billing.BillingProduct;

public final class m_2 extends BillingProduct {
    public m_2(String productId, String productType) {
        super(productId, productType);
    }
}
