// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// A screen-state watcher: a(watcher, off) records whether the screen is off.
package com.google.android.gms.internal.ads;

public final class zzdxf {
    public boolean screenOff;

    public static void a(zzdxf watcher, boolean off) {
        watcher.screenOff = off;
    }
}
