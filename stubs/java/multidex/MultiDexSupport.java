// Stand-in for the internals of androidx.multidex's MultiDex (its installed-APK set, its
// "VM is multidex capable" flag and doInstallation), which the library keeps private. Every
// runtime from Android 5 (API 21, the app's minSdk) on loads all dex files itself (ART), so the
// VM is reported multidex-capable there and the legacy class-loader patching is not carried.
package multidex;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

public final class MultiDexSupport {
    /** The source APKs already installed; nothing is patched on a multidex-capable VM. */
    public static final HashSet installedApks = new HashSet();
    public static final boolean vmMultidexCapable = Build.VERSION.SDK_INT >= 21;

    private MultiDexSupport() {
    }

    /** Only reached on a VM without multidex support (before Android 5), which this build does not run on. */
    public static void doInstallation(Context context, File sourceApk, File dataDir) throws IOException {
        throw new IOException("secondary dex patching needs a pre-Lollipop VM (API " + Build.VERSION.SDK_INT + ")");
    }
}
