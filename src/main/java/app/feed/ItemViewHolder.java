/*
 * Minimal row holder that only keeps the item's root view for callers to fill.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public ItemViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }
}
