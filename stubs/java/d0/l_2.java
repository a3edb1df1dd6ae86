// Stand-in for an internal type of androidx.core's font loading (under the name the app's code
// calls; androidx.core, which is served, keeps its own). Only the font kinds of the app's merged
// dispatchers name it; the app's own fonts come through the served library.
// Reads a font's weight (k) and italic flag (l), so the closest font to a style can be picked.
package d0;

public interface l_2 {
    int k(Object font);

    boolean l(Object font);
}
