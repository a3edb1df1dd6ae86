package app.feed;

import androidx.recyclerview.widget.i1_2;

import app.binding.CardViews;

public final class MenuBindingHolder extends i1_2 {
    public final CardViews binding;

    /**
     * Uses the CardViews root as the row view.
     */
    public MenuBindingHolder(CardViews cardViews) {
        super(cardViews.root);
        this.binding = cardViews;
    }
}
