// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// A pooled entry of the load queue: b and c hold what it refers to while in use.
package z2;

public final class d_2 {
    public Object b;
    public Object c;
}
