/*
 * Keeps the progressbar1 ProgressBar of the loading row that FeedAdapter shows for a null entry in
 * its tag-follower list.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class TagLoadingHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public TagLoadingHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);
    }
}
