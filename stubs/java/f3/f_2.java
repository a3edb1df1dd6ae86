// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it.
// The disk-cache write locker (DiskCacheWriteLocker): its locks by key and the pool it takes
// them from.
package f3;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    public final Map<String, b_2> a = new HashMap<>();
    public final Object b;

    public f_2(Object pool) {
        this.b = pool;
    }
}
