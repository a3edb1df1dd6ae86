// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// Static helpers: zzV opens a link in the browser, zzN starts an activity. c says whether the user
// is present (screen unlocked).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class zzr {
    public boolean c;

    public static void zzV(Context context, Uri uri) {
        zzN(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void zzN(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
