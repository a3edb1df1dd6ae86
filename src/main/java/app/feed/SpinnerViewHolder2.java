/*
 * Row holder whose only cached view is the progress bar with id progressbar1, found once when the
 * holder is created.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import com.zendavo.R;

public final class SpinnerViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ProgressBar progressBar;

    public SpinnerViewHolder2(View view) {
        super(view);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);
    }
}
