// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// A model loader factory: t(factory) builds the loader, d() tears the factory down.
package h3;

public interface v_2 {
    u_2 t(b0_2 factory);

    void d();
}
