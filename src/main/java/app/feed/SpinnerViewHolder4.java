/*
 * Holds the progressbar1 bar of a spinner row, looked up once when the row's view is created.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class SpinnerViewHolder4 extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public SpinnerViewHolder4(View view) {
        super(view);
        progressBar = view.findViewById(R.id.progressbar1);
    }
}
