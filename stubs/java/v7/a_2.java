// Stand-in for InstallStateUpdatedListener of Play Core in-app updates
// (com.google.android.play:core, under the name the app's code calls), which can't be had here: it
// is not served and the Play Store's update service can't be bound on this machine, so no update is
// ever reported. a(state) gets an InstallState (install.a_2).
package v7;

public interface a_2 {
    void a(Object state);
}
