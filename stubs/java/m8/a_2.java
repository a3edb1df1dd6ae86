// Stand-in for FirebaseDynamicLinks of Firebase Dynamic Links (firebase-dynamic-links, under the
// name the app's code calls), which can't be had here: it is not served and its link service can't
// be reached from this machine. a(app) = getInstance(app).
package m8;

public abstract class a_2 {
    public static a_2 a(c8.g_2 app) {
        return new n8.g_2();
    }
}
