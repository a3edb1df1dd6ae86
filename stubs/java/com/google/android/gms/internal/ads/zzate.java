// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// A close button host: f(true) closes the ad.
package com.google.android.gms.internal.ads;

public final class zzate {
    public boolean closed;

    public void f(boolean close) {
        closed = close;
    }
}
