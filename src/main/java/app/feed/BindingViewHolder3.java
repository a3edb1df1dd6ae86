/*
 * Holds a CardViews binding for a RecyclerView row whose item view is the binding's root.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardViews;

public final class BindingViewHolder3 extends RecyclerView.ViewHolder {
    public final CardViews binding;

    public BindingViewHolder3(CardViews binding) {
        super(binding.root);
        this.binding = binding;
    }
}
