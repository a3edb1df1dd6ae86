// Stand-in for Purchase of Google Play Billing (billing 4.0.0), which can't be had here: the Play
// store's billing service can't run on this machine; billing.BillingConnection is the store here
// (it sells two plans, takes no payment: nothing is bought). c is the purchase's JSON.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }
}
