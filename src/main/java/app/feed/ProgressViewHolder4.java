/*
 * Keeps the progressbar1 progress bar of a row so an adapter can control it without searching
 * again.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class ProgressViewHolder4 extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public ProgressViewHolder4(View view) {
        super(view);
        progressBar = view.findViewById(R.id.progressbar1);
    }
}
