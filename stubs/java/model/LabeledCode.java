// Stand-in for BillingResult of Google Play Billing (billing 4.0.0, here under the name the app's
// code calls), which can't be had here: the Play store's billing service can't run on this machine;
// billing.BillingConnection is the store here (it sells two plans, takes no payment: nothing is
// bought). code is the response code (0 = OK).
package model;

public final class LabeledCode {
    public final int code;
    public final String message;

    public LabeledCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
