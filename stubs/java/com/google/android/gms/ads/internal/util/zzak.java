// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// A share helper; a is its context.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public final class zzak {
    public final Context a;

    public zzak(Context context) {
        this.a = context;
    }
}
