// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// Ad flags: d is the path of the ad page; d.d() reads it.
package com.google.android.gms.internal.ads;

public final class zzafu {
    public static final Flag d = new Flag("mobileads.google.com/ad/page");

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object d() {
            return value;
        }
    }
}
