/*
 * Wraps a GroupBinding, making its root the holder's itemView so PageAdapter can reach the row's
 * child views through binding.
 */
package app.feed;

import app.binding.GroupBinding;

public final class PageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final GroupBinding binding;

    public PageViewHolder(GroupBinding p_view) {
        super(p_view.getRoot());
        this.binding = p_view;
    }
}
