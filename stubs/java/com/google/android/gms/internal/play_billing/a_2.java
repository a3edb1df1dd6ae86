// Stand-in for the billing library's constants of Google Play Billing (billing 4.0.0, under the
// name the app's code calls), which can't be had here: the Play store's billing service can't run
// on this machine; billing.BillingConnection is the store here (it sells two plans, takes no
// payment: nothing is bought). p: no purchases.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class a_2 {
    public static final List p = zzu.m;

    private a_2() {
    }
}
