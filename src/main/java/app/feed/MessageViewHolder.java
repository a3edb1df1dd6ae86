/*
 * Caches the text, time and name TextViews of one message row for the binding code.
 */
package app.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView timeView;
    public final TextView contentView;
    public final TextView nameView;

    public MessageViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // findViewById returns null for an absent ID, so any of these fields can be null if a
        // different layout is used.
        contentView = (TextView) rootView.findViewById(R.id.text);
        timeView = (TextView) rootView.findViewById(R.id.time);
        nameView = (TextView) rootView.findViewById(R.id.name);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout);
    }
}
