// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// An audio-state watcher: d(reason) notes that the state changed.
package com.google.android.gms.internal.ads;

public final class zzrj {
    public int lastReason;

    public void d(int reason) {
        lastReason = reason;
    }
}
