/*
 * Wraps a row view with no child lookups, for rows that have nothing to bind.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder
{
    public EmptyViewHolder(View paramView)
    {
        super(paramView);
    }
}
