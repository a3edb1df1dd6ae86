/*
 * Wraps any inflated row view in a RecyclerView holder and exposes it as a field.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BasicViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public BasicViewHolder(final View view) {
        super(view);
        this.view = view;
    }
}
