// Stand-in for a product to query of Google Play Billing (billing 4.0.0, here under the name the
// app's code calls), which can't be had here: the billing service can't run on this machine, so the
// client never connects: no purchase, no product.
package app.billing;

public class BillingProduct {
    public final String productId;
    public final String productType;

    public BillingProduct(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
