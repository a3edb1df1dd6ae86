// Stand-in for an internal type of androidx.core's font loading (under the name the app's code
// calls; androidx.core, which is served, keeps its own). Only the font kinds of the app's merged
// dispatchers name it; the app's own fonts come through the served library.
// One font file of a family: a its file name, b its weight, c whether it is italic, f its
// resource id.
package c0;

public final class e_2 {
    public String a;
    public int b;
    public boolean c;
    public int f;
}
