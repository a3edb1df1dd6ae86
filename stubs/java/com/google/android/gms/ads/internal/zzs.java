// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// zzc() makes the SDK's shared helpers ready; there are none to make here.
package com.google.android.gms.ads.internal;

public final class zzs {
    public static void zzc() {
    }
}
