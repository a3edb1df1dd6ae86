// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// Ad data for a page address: c(uri, signals) adds the signals to the address.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public final class zzfh {
    public final Signals b = new Signals();

    public static Uri c(Uri uri, String signals) throws zzfi {
        if (signals == null) {
            throw new zzfi("No ad signals");
        }
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }

    /** zzl(context) gives the signals to send; there are none here. */
    public static final class Signals {
        public String zzl(Context context) {
            return null;
        }
    }
}
