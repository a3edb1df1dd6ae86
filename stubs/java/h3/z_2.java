// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// Loads an Android resource id through the loader of the resource's Uri.
package h3;

import android.content.res.Resources;

public final class z_2 implements u_2 {
    public final Resources resources;
    public final u_2 uriLoader;

    public z_2(Resources resources, u_2 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
