/*
 * Wraps a GroupBinding, using its root view as the row and keeping the binding for later binds.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupBinding;

public final class WrapperViewHolder extends RecyclerView.ViewHolder {
    public final GroupBinding binding;

    public WrapperViewHolder(GroupBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
