/*
 * Keeps a crop season row's root view and its season, duration and time text views, found once by
 * id so binding code can fill them directly.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class CropSeasonViewHolder extends RecyclerView.ViewHolder {
    public final TextView season,duration,time;
    public final View rootView;

    public CropSeasonViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;

        season = rootView.findViewById(R.id.season);
        duration = rootView.findViewById(R.id.duration);
        time = rootView.findViewById(R.id.time);

    }
}
