// Stand-in for Glide's default connectivity monitor (com.bumptech.glide.manager, a class Glide
// keeps package-private, here under the name the app's code calls): DispatchReceiver code 7
// updates isConnected on each connectivity broadcast and tells the listener when it changes.
package app.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.t_2;

public final class ConnectivityWatcher {
    /** n = the RequestManager to lock on, m = its RequestTracker. */
    public final t_2 listener;
    public boolean isConnected;

    public ConnectivityWatcher(Context context, t_2 listener) {
        this.listener = listener;
        this.isConnected = checkConnected(context);
    }

    public static boolean checkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
