// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// A pool's factory: k() makes a new pooled object.
package w2;

public interface a_2 {
    Object k();
}
