/*
 * Holds the progress bar of a loading row. It is looked up once by id at construction, so binding
 * code can reach it directly.
 */
package app.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class LoadingViewHolder5 extends RecyclerView.ViewHolder {

	public final ProgressBar progressBar;

	public LoadingViewHolder5(View view) {
		super(view);
		progressBar = view.findViewById(R.id.progressbar1);
	}
}
