// Stand-in for the holder of Play Core's in-app update component (com.google.android.play:core,
// under the name the app's code calls), which can't be had here: it is not served. HomeActivity
// creates the one UpdateComponent under this class's lock and keeps it here.
package appupdate;

import component.UpdateComponent;

public final class AppUtils {
    public static UpdateComponent updateComponent;

    private AppUtils() {
    }
}
