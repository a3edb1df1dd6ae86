// Stand-in for BillingResult of Google Play Billing (billing 4.0.0, under the name the app's code
// calls), which can't be had here: the Play store's billing service can't run on this machine;
// billing.BillingConnection is the store here (it sells two plans, takes no payment: nothing is
// bought). c = response code (0 = OK).
package g2;

public final class a_2 {
    public final int c;
    public final String debugMessage;

    public a_2(int responseCode, String debugMessage) {
        this.c = responseCode;
        this.debugMessage = debugMessage;
    }
}
