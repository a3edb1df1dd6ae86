// Stand-in for BillingClientStateListener of Google Play Billing (billing 4.0.0, under the name the
// app's code calls), which can't be had here: the Play store's billing service can't run on this
// machine; billing.BillingConnection is the store here (it sells two plans, takes no payment:
// nothing is bought). a(result) = setup finished, f() = service disconnected.
package g7;

public interface a_2 {
    void a(g2.a_2 result);

    void f();
}
