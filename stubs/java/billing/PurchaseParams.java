// Stand-in for AcknowledgePurchaseParams of Google Play Billing (billing 4.0.0, here under the name
// the app's code calls), which can't be had here: the billing service can't run on this machine, so
// the client never connects: no purchase, no product.
package billing;

public final class PurchaseParams {
    public String purchaseToken;

    public PurchaseParams(int unused) {
    }
}
