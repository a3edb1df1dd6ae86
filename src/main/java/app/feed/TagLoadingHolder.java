package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.i1_2;

import com.zendavo.R;

/**
 * FeedAdapter's loading holder for tag-follower rows; holds progressbar1.
 */
public final class TagLoadingHolder extends i1_2 {
    public final ProgressBar progressBar;

    public TagLoadingHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);
    }
}
