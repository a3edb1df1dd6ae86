// Stand-in for AppUpdateManager of Play Core in-app updates (com.google.android.play:core, under
// the name the app's code calls), which can't be had here: it is not served and the Play Store's
// update service can't be bound on this machine, so no update is ever reported. b holds the
// install-state listeners.
package r7;

import appupdate.ListenerRegistry;

public class b_2 {
    public final ListenerRegistry b = new ListenerRegistry();
}
