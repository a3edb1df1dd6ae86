/*
 * Holds the progress bar found in the given row view. It is looked up once by id so a binder can
 * start or stop it.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class ProgressSpinnerViewHolder extends RecyclerView.ViewHolder {

	public final ProgressBar progressBar;

	public ProgressSpinnerViewHolder(View view) {
		super(view);
		progressBar = view.findViewById(R.id.progressbar1);
	}
}
