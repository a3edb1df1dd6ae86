/*
 * Keeps the progress bar found by id in a loading row, so a binder can set it running without
 * looking it up again.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class ProgressHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public ProgressHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);
    }
}
