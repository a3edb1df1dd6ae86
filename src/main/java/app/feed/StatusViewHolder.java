/*
 * Caches the text, time, status and layout views of one list row, each found by id once when the
 * holder is created.
 */
package app.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavo.R;

public final class StatusViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final View itemView;

    public final TextView textView;

    public final TextView timeView;
    public final TextView statusView;
    
    public final LinearLayout layoutView;

    public StatusViewHolder(View containerView) {
        super(containerView);
        // This field hides the inherited itemView; both refer to the same container view.
        itemView = containerView;
        textView = (TextView) containerView.findViewById(R.id.text);
        timeView = (TextView) containerView.findViewById(R.id.time);
        statusView = (TextView) containerView.findViewById(R.id.status);
        layoutView = (LinearLayout) containerView.findViewById(R.id.layout);
    }
}
