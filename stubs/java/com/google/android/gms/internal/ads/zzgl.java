// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// A connectivity watcher: d() notes that the network changed.
package com.google.android.gms.internal.ads;

public final class zzgl {
    public int changes;

    public void d() {
        changes++;
    }
}
