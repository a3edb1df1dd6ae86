// Stand-in for the BillingResult constants of Google Play Billing (billing 4.0.0, under the name
// the app's code calls), which can't be had here: the Play store's billing service can't run on
// this machine; billing.BillingConnection is the store here (it sells two plans, takes no payment:
// nothing is bought). a: the service is disconnected.
package n2;

public final class s {
    public static final g2.a_2 a = new g2.a_2(-1, "Service connection is disconnected.");

    private s() {
    }
}
