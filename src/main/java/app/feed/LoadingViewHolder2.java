/*
 * Wraps a loading row and keeps its progress bar, found by ID once, for binding code to reach
 * directly.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class LoadingViewHolder2 extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;

    public LoadingViewHolder2(View v ) {
        super(v);
        this.progressBar = v.findViewById(R.id.progressbar1);
    }
}
