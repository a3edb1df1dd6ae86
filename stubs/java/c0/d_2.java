// Stand-in for an internal type of androidx.core's font loading (under the name the app's code
// calls; androidx.core, which is served, keeps its own). Only the font kinds of the app's merged
// dispatchers name it; the app's own fonts come through the served library.
// A font family from resources: a its font files.
package c0;

public final class d_2 {
    public e_2[] a;
}
