/*
 * Wraps a CardViews binding, using its root as the row view and keeping the binding for direct
 * access to its children.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardViews;

public final class MenuBindingHolder extends RecyclerView.ViewHolder {
    public final CardViews binding;

    public MenuBindingHolder(CardViews cardViews) {
        super(cardViews.root);
        this.binding = cardViews;
    }
}
