// Stand-in for Purchase of Google Play Billing (billing 4.0.0), which can't be had here: the
// billing service can't run on this machine, so the client never connects: no purchase, no product.
// c is the purchase's JSON.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }
}
