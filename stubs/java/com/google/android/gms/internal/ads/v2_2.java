// Stand-in for Firebase's instance id sync task (firebase-iid, here under the name the app's code
// calls), which can't be had here: its service can't run on this machine.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class v2_2 {
    private final Context context;

    public v2_2(Context context) {
        this.context = context;
    }

    /** The context the sync runs in. */
    public Context a() {
        return context;
    }

    /** Whether the device has a network connection. */
    public boolean b() {
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
