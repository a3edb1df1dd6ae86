/*
 * Reacts to install state updates from the in-app update manager. One status value asks the home
 * screen to show its update snackbar. Another passes the activity's stored listener to the
 * manager's b.e. Every other value is logged.
 */
package app.handlers;

import android.util.Log;
import android.widget.PopupWindow;

import com.zendavo.Activity.HomeActivity;

import r7.b_2;
import v7.a_2;

public final class InstallStateListener implements a_2 {

    public final HomeActivity activity;

    public InstallStateListener(HomeActivity a) {
        activity = a;
    }

    public final void a(Object state) {
        // The state is cast to the Play Core install state type, and its field a is read as the
        // status.
        int status = ((com.google.android.play.core.install.a_2) state).a;
        HomeActivity a = activity;
        if (status == 11) {
            PopupWindow popup = HomeActivity.popupWindow;
            a.showUpdateSnackbar();
        }
        else if (status == 4) {
            b_2 manager = a.updateManager;
            if (manager != null) {
                InstallStateListener listener = a.installStateListener;
                // This call runs under the manager's lock and is skipped when the activity holds
                // no manager.
                synchronized (manager) {
                    manager.b.e(listener);
                }
            }
        }
        else {
            Log.i("home", "InstallStateUpdatedListener: state: " + status);
        }
    }
}
