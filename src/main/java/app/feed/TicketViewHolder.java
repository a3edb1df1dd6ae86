package app.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

/**
 * One row of the ticket list: the ticket's title, date and status on a background that tells
 * open from closed tickets.
 */
public final class TicketViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout layout;
    public final TextView title, date, status;

    public TicketViewHolder(View view) {
        super(view);
        layout = view.findViewById(R.id.layout);
        title = view.findViewById(R.id.title);
        date = view.findViewById(R.id.date);
        status = view.findViewById(R.id.status);
    }
}
