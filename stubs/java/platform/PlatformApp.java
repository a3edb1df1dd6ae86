// Stand-in for FirebaseApp of Firebase Dynamic Links (firebase-dynamic-links, under the name the
// app's code calls), which can't be had here: it is not served and its link service can't be
// reached from this machine. getDefault() = the default app.
package platform;

public final class PlatformApp {
    private static final PlatformApp DEFAULT = new PlatformApp();

    public static PlatformApp getDefault() {
        return DEFAULT;
    }
}
