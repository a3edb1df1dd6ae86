// Stand-in for AppUpdateOptions of Play Core in-app updates (com.google.android.play:core, under
// the name the app's code calls), which can't be had here: it is not served and the Play Store's
// update service can't be bound on this machine, so no update is ever reported. a() = the options
// of an immediate update.
package r7;

public final class n_2 {
    public final int appUpdateType;

    private n_2(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static n_2 a() {
        return new n_2(1);
    }
}
