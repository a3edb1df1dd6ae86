/*
 * Keeps the ProgressBar of a spinner row, found by progressbar1; it is null when the layout lacks
 * that view.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class SpinnerViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public SpinnerViewHolder(View view) {
        super(view);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);
    }
}
