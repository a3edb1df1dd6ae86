// Stand-in for AcknowledgePurchaseParams of Google Play Billing (billing 4.0.0, here under the name
// the app's code calls), which can't be had here: the Play store's billing service can't run on
// this machine; billing.BillingConnection is the store here (it sells two plans, takes no payment:
// nothing is bought).
package billing;

public final class PurchaseParams {
    public String purchaseToken;

    public PurchaseParams(int unused) {
    }
}
