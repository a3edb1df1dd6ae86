// Stand-in for BillingResult's constants of Google Play Billing (billing 4.0.0, here under the name
// the app's code calls), which can't be had here: the Play store's billing service can't run on
// this machine; billing.BillingConnection is the store here (it sells two plans, takes no payment:
// nothing is bought). FAILED: the call could not be made.
package billing;

import model.LabeledCode;

public final class BillingResults {
    public static final LabeledCode FAILED = new LabeledCode(6, "An internal error occurred.");

    private BillingResults() {
    }
}
