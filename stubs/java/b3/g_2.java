// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// A data rewinder: o() rewinds the data and returns it, d() cleans up.
package b3;

import java.io.IOException;

public interface g_2 {
    Object o() throws IOException;

    void d();
}
