// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// An ad event recorder: s records how long each event took.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzi {
    public final Recorder s = new Recorder();

    public static final class Recorder {
        public void a(int eventType, long millis) {
            Log.d("Ads", "event " + eventType + " took " + millis + " ms");
        }

        public void d(int eventType, long millis, Object first, Object second, String message) {
            Log.d("Ads", "event " + eventType + " took " + millis + " ms: " + message);
        }
    }
}
