/*
 * Holds a non-empty list of decode paths and tries them in order until one returns a non-null
 * result. Each failure exception goes into a list borrowed from an object pool. If no path
 * succeeds, it throws one exception that carries the prebuilt failure message and a copy of every
 * collected cause. The pooled list goes back to the pool in a finally block on every exit, whether
 * a result is returned or thrown.
 */
package app.task;

import data.DataHandle;
import options.LoadOptions;
import pools.ObjectPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoadPath {

    public final List decodePaths;
    public final String failureMessage;
    public final ObjectPool listPool;

    public LoadPath(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, ObjectPool listPool) {
        this.listPool = listPool;
        // Rejecting an empty list here means load always has at least one path to try, and the
        // failure message names the chain of data, resource and transcode classes.
        if (!decodePaths.isEmpty()) {
            this.decodePaths = (List) decodePaths;
            this.failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
        } else {
            throw new IllegalArgumentException("Must not be empty.");        }
    }


    public ProfileFragment load(int i, int i2, LoadOptions options, DataHandle dataHandle,
            com.google.android.gms.internal.measurement.t_2 callback) throws PrivacyOption {

        ObjectPool pool = this.listPool;
        Object itemStack = pool.acquire();
        okio.v_2.f(itemStack);

        List list = (List) itemStack;
        try {

            List decodePaths = this.decodePaths;
            int size = decodePaths.size();
            ProfileFragment profileFragment = null;

            // Tries each decode path in turn and collects the failures
            for (int i3 = 0; i3 < size; i3++) {

                PostFormBinding decodePath = (PostFormBinding) decodePaths.get(i3);

                try {
                    profileFragment = decodePath.decode(i, i2, options, dataHandle, callback);
                } catch (PrivacyOption exception) {
                    list.add(exception);
                }

                // A path that throws leaves profileFragment null, so the loop moves on to the next
                // path; the first non-null result wins.
                if (profileFragment != null) {
                    break;
                }
            }

            if (profileFragment != null) {
                return profileFragment;
            } else {

                // The causes are copied into a new ArrayList because the pooled list is handed
                // back to the pool in the finally block below.
                PrivacyOption glideException = new PrivacyOption(this.failureMessage, new ArrayList((List) list));
                throw glideException;

            }
        } finally {
            pool.release(list);
        }
    }

    @Override
    public String toString() {

        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + '}';

    }
}
