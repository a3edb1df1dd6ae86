/*
 * Keeps the progress bar of a loading row. MultiTypeAdapter creates it for kind 4 placeholders and
 * sets the bar indeterminate.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import com.zendavo.R;

public final class LoadingHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public LoadingHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);
    }
}
