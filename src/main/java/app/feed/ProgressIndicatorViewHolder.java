/*
 * Holds the progress bar of a loading row. MultiViewAdapter creates this holder in market-price
 * mode and sets the bar indeterminate while binding.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class ProgressIndicatorViewHolder extends RecyclerView.ViewHolder {

	public final ProgressBar progressBar;

	public ProgressIndicatorViewHolder(View view) {
		super(view);
		progressBar = view.findViewById(R.id.progressbar1);
	}
}
