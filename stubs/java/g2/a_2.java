// Stand-in for BillingResult of Google Play Billing (billing 4.0.0, under the name the app's code
// calls), which can't be had here: the billing service can't run on this machine, so the client
// never connects: no purchase, no product. c = response code (0 = OK).
package g2;

public final class a_2 {
    public final int c;
    public final String debugMessage;

    public a_2(int responseCode, String debugMessage) {
        this.c = responseCode;
        this.debugMessage = debugMessage;
    }
}
