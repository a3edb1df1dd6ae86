// Stand-in for the billing library's constants of Google Play Billing (billing 4.0.0, under the
// name the app's code calls), which can't be had here: the billing service can't run on this
// machine, so the client never connects: no purchase, no product. p: no purchases.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class a_2 {
    public static final List p = zzu.m;

    private a_2() {
    }
}
