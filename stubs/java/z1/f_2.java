// Stand-in for an internal type of androidx.core's font loading (under the name the app's code
// calls; androidx.core, which is served, keeps its own). Only the font kinds of the app's merged
// dispatchers name it; the app's own fonts come through the served library.
// Reads weight and italic flag of a provider's font (h0.f_2).
package z1;

public final class f_2 implements d0.l_2 {
    public final Object owner;
    public final int kind;

    public f_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int k(Object font) {
        return ((h0.f_2) font).c;
    }

    @Override
    public boolean l(Object font) {
        return ((h0.f_2) font).d;
    }
}
