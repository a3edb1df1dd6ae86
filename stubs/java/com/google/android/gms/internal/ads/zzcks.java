// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// A clickable ad view: i.zza() reports the click.
package com.google.android.gms.internal.ads;

public final class zzcks {
    public final Click i = new Click();

    public static final class Click {
        public int count;

        public void zza() {
            count++;
        }
    }
}
