package app.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

/**
 * Views of a feed row of suggestions (item_suggested_feeds): a title over a horizontal list of
 * suggested members, groups or pages.
 */
public final class SuggestedFeedsViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    public SuggestedFeedsViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.layout);
        titleView = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.recyclerview);
    }
}
