// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// A download prompt: b(reason) reports that the download did not happen.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzath {
    public void b(String reason) {
        Log.i("Ads", reason);
    }
}
