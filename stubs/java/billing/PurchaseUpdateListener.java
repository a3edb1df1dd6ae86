// Stand-in for PurchasesUpdatedListener of Google Play Billing (billing 4.0.0, here under the name
// the app's code calls), which can't be had here: the Play store's billing service can't run on
// this machine; billing.BillingConnection is the store here (it sells two plans, takes no payment:
// nothing is bought).
package billing;

import java.util.List;

import model.LabeledCode;

public interface PurchaseUpdateListener {
    void onPurchasesUpdate(LabeledCode result, List purchases);
}
