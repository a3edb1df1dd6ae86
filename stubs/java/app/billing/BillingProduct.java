// Stand-in for a product to query of Google Play Billing (billing 4.0.0, here under the name the
// app's code calls), which can't be had here: the Play store's billing service can't run on this
// machine; billing.BillingConnection is the store here (it sells two plans, takes no payment:
// nothing is bought).
package app.billing;

public class BillingProduct {
    public final String productId;
    public final String productType;

    public BillingProduct(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
