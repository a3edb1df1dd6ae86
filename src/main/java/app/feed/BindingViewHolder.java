/*
 * Keeps an ItemSchemeBinding with its RecyclerView holder, giving the binding's root view to the
 * base class so rows are filled through the binding's fields.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemSchemeBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemSchemeBinding binding;

    public BindingViewHolder(ItemSchemeBinding itemSchemeBinding) {
        super(itemSchemeBinding.getRoot());
        this.binding = itemSchemeBinding;
    }
}
