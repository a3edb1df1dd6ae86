// Stand-in for BillingResult of Google Play Billing (billing 4.0.0, here under the name the app's
// code calls), which can't be had here: the billing service can't run on this machine, so the
// client never connects: no purchase, no product. code is the response code (0 = OK).
package model;

public final class LabeledCode {
    public final int code;
    public final String message;

    public LabeledCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
