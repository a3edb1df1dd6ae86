// Stand-in for PurchasesUpdatedListener of Google Play Billing (billing 4.0.0, here under the name
// the app's code calls), which can't be had here: the billing service can't run on this machine, so
// the client never connects: no purchase, no product.
package billing;

import java.util.List;

import model.LabeledCode;

public interface PurchaseUpdateListener {
    void onPurchasesUpdate(LabeledCode result, List purchases);
}
