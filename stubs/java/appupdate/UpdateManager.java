// Stand-in for AppUpdateManager of Play Core in-app updates (com.google.android.play:core, under
// the name the app's code calls), which can't be had here: it is not served and the Play Store's
// update service can't be bound on this machine, so no update is ever reported. context is the
// app's, service the connection to the update service.
package appupdate;

import android.content.Context;

import common.UpdateService;

public class UpdateManager extends r7.b_2 {
    public final Context context;
    public final UpdateService service;
    public final ListenerRegistry listenerRegistry = b;

    public UpdateManager(Context context, UpdateService service) {
        this.context = context;
        this.service = service;
    }

    public void addListener(v7.a_2 listener) {
        listenerRegistry.add(listener);
    }
}
