// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// A listener for ad event timings.
package com.google.android.gms.internal.ads;

public interface zzeab {
    void e(int eventType, String message, long startTime);

    void p(int eventType, long startTime);
}
