/*
 * Keeps the progress bar of a loading row. MultiTypeAdapter creates it for the comment kind's null
 * placeholders and sets it indeterminate.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class ProgressFooterHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public ProgressFooterHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);
    }
}
