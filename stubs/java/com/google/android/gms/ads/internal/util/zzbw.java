// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// A receiver registry: b maps each receiver to its filter.
package com.google.android.gms.ads.internal.util;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

public final class zzbw {
    public final Map b = new HashMap<BroadcastReceiver, IntentFilter>();
}
