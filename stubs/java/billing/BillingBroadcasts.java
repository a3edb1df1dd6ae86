// Stand-in for the purchases broadcast receiver of Google Play Billing (billing 4.0.0, here under
// the name the app's code calls), which can't be had here: the billing service can't run on this
// machine, so the client never connects: no purchase, no product. unregister() stops listening; it
// never listened here.
package billing;

public final class BillingBroadcasts {
    public void unregister() {
    }
}
