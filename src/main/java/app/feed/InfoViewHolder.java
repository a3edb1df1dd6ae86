/*
 * Holds a row with a title and a description text, both looked up by id once at construction. Its
 * itemView field hides the inherited one but refers to the same view.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class InfoViewHolder extends RecyclerView.ViewHolder
{
    public final View itemView;
    public final TextView title;
    public final TextView description;

    public InfoViewHolder(View paramView)
    {
        super(paramView);
        itemView = paramView;
        title = (TextView)paramView.findViewById(R.id.title);
        description = (TextView)paramView.findViewById(R.id.description);
    }
}
