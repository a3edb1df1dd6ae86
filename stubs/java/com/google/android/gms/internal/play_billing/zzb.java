// Stand-in for the billing library's logger of Google Play Billing (billing 4.0.0, under the name
// the app's code calls), which can't be had here: the Play store's billing service can't run on
// this machine; billing.BillingConnection is the store here (it sells two plans, takes no payment:
// nothing is bought). e = verbose, f = warning, g = error.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    private zzb() {
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
