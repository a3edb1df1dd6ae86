// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// Loads a local Uri with the fetchers its factory makes.
package h3;

public final class g0_2 implements u_2 {
    public final f0_2 factory;

    public g0_2(f0_2 factory) {
        this.factory = factory;
    }
}
