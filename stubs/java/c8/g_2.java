// Stand-in for FirebaseApp of Firebase Dynamic Links (firebase-dynamic-links, under the name the
// app's code calls), which can't be had here: it is not served and its link service can't be
// reached from this machine. d() = the default app.
package c8;

public final class g_2 {
    private static final g_2 DEFAULT = new g_2();

    public static g_2 d() {
        return DEFAULT;
    }
}
