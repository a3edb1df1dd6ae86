/*
 * Holds a footer row's progress bar, found by id once at construction, so that a loading indicator
 * can be shown at the end of a list.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class FooterViewHolder extends RecyclerView.ViewHolder
{
    public final ProgressBar progressBar;

    public FooterViewHolder(View paramView)
    {
        super(paramView);
        progressBar = (ProgressBar)paramView.findViewById(R.id.progressbar1);
    }
}
