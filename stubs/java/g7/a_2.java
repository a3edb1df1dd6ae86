// Stand-in for BillingClientStateListener of Google Play Billing (billing 4.0.0, under the name the
// app's code calls), which can't be had here: the billing service can't run on this machine, so the
// client never connects: no purchase, no product. a(result) = setup finished, f() = service
// disconnected.
package g7;

public interface a_2 {
    void a(g2.a_2 result);

    void f();
}
