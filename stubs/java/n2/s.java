// Stand-in for the BillingResult constants of Google Play Billing (billing 4.0.0, under the name
// the app's code calls), which can't be had here: the billing service can't run on this machine, so
// the client never connects: no purchase, no product. a: the service is disconnected.
package n2;

public final class s {
    public static final g2.a_2 a = new g2.a_2(-1, "Service connection is disconnected.");

    private s() {
    }
}
