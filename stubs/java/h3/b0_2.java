// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// The registry of model loader factories: b(model, data) gives a loader from model to data. No
// factory is registered here, so the loader it gives loads nothing.
package h3;

public class b0_2 {
    public u_2 b(Class<?> model, Class<?> data) {
        return new u_2() {
        };
    }
}
