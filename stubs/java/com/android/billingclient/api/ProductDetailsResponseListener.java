// Stand-in for ProductDetailsResponseListener of Google Play Billing (billing 4.0.0), which can't
// be had here: the billing service can't run on this machine, so the client never connects: no
// purchase, no product.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(g2.a_2 result, List productDetails);
}
