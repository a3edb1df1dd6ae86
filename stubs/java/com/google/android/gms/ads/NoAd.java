// Stand-in for the ad server's answer of Google Mobile Ads (play-services-ads), which can't be had
// here: it is not served and no ad can be fetched from this machine. Every load gets "no fill"
// (code 3), on the main thread as the real answers come.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoAd() {
    }

    public static void report(final AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(error());
            }
        });
    }

    static void report(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(error());
            }
        });
    }

    private static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show.");
    }
}
