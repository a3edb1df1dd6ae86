// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// Gives the two bounds checks of a layout manager: g() horizontal, i() vertical.
package v3;

public interface a_2 {
    e3.c_2 g();

    e3.c_2 i();
}
