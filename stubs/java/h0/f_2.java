// Stand-in for an internal type of androidx.core's font loading (under the name the app's code
// calls; androidx.core, which is served, keeps its own). Only the font kinds of the app's merged
// dispatchers name it; the app's own fonts come through the served library.
// A font a provider gave: a its Uri, c its weight, d whether it is italic.
package h0;

import android.net.Uri;

public class f_2 {
    public Uri a;
    public int c;
    public boolean d;
}
