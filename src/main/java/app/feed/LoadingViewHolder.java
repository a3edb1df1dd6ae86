/*
 * Holds the ProgressBar of a loading row; the field is null if the layout has no progressbar1
 * view.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar1);
    }
}
