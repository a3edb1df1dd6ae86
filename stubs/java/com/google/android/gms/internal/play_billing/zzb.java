// Stand-in for the billing library's logger of Google Play Billing (billing 4.0.0, under the name
// the app's code calls), which can't be had here: the billing service can't run on this machine, so
// the client never connects: no purchase, no product. e = verbose, f = warning, g = error.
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
