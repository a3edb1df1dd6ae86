// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// The SDK's logger: zzj logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbbk {
    public static void zzj(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
