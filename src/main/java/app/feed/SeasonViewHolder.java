/*
 * Caches the three text views of a crop-time row (season, time and duration), which
 * MultiViewAdapter fills from a CropTimeItem in mode 1. The row root is also kept in itemView.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class SeasonViewHolder extends RecyclerView.ViewHolder {

	public final TextView seasonText;
	public final TextView timeText;
	public final TextView durationText;
    public final View itemView;

	public SeasonViewHolder(View view) {
		super(view);
		itemView = view;
		seasonText = view.findViewById(R.id.season);
		timeText = view.findViewById(R.id.time);
		durationText = view.findViewById(R.id.duration);
	}
}
