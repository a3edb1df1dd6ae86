// Stand-in for QueryProductDetailsParams.Product of Google Play Billing (billing 4.0.0, under the
// name the app's code calls), which can't be had here: the billing service can't run on this
// machine, so the client never connects: no purchase, no product.
package n2;

import app.billing.BillingProduct;

public final class m_2 extends BillingProduct {
    public m_2(String productId, String productType) {
        super(productId, productType);
    }
}
