// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// The failure of adding ad data to an address.
package com.google.android.gms.internal.ads;

public final class zzfi extends Exception {
    public zzfi(String message) {
        super(message);
    }
}
