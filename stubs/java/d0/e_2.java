// Stand-in for an internal type of androidx.core's font loading (under the name the app's code
// calls; androidx.core, which is served, keeps its own). Only the font kinds of the app's merged
// dispatchers name it; the app's own fonts come through the served library.
// TypefaceCompat: a the implementation that builds typefaces, b the cache of built ones, b(...)
// its cache key.
package d0;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.util.TaskDispatcher;

public final class e_2 {
    public static final TaskDispatcher a = new TaskDispatcher(0);
    public static final Cache b = new Cache();

    public static String b(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id) + '-' + id + '-' + style;
    }

    public static final class Cache extends LruCache<String, Typeface> {
        public Cache() {
            super(16);
        }

        public void b(String key, Typeface typeface) {
            put(key, typeface);
        }
    }
}
