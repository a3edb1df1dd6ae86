// Stand-in for a Firebase component-registry internal (under the name the app's code calls), which
// can't be had here: Firebase isn't served and its services can't run on this machine.
package s8;

import android.content.Context;

/** The default heart-beat info for a context. */
public final class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }
}
