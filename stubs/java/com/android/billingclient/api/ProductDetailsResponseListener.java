// Stand-in for ProductDetailsResponseListener of Google Play Billing (billing 4.0.0), which can't
// be had here: the Play store's billing service can't run on this machine;
// billing.BillingConnection is the store here (it sells two plans, takes no payment: nothing is
// bought).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(g2.a_2 result, List productDetails);
}
