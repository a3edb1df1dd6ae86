// Stand-in for PurchasesResponseListener of Google Play Billing (billing 4.0.0), which can't be had
// here: told the purchases the store holds for the user (the answer to the purchases query).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(g2.a_2 result, List purchases);
}
