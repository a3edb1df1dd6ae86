// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// A bounds check over the children of a layout manager; kind 0 horizontal, 1 vertical.
package e3;

import androidx.recyclerview.widget.RecyclerView;

public final class c_2 {
    public final RecyclerView.LayoutManager layoutManager;
    public final int kind;

    public c_2(RecyclerView.LayoutManager layoutManager, int kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }
}
