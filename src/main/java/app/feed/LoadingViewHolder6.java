/*
 * Holds the progressbar1 bar of a loading row, found once, so an adapter can set its state.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class LoadingViewHolder6 extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public LoadingViewHolder6(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressbar1);
        }
}
