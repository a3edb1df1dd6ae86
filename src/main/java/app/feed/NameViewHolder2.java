/*
 * Caches the name text and layout container of a row, the two views CategoryNameAdapter sets on
 * every bind.
 */
package app.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavo.R;

public final class NameViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final View itemView;

    public final TextView nameView;

    public final LinearLayout layoutView;

    public NameViewHolder2(View containerView) {
        super(containerView);
        // This field hides the inherited itemView; both refer to the same root view.
        itemView = containerView;
        nameView = (TextView) containerView.findViewById(R.id.name);
        layoutView = (LinearLayout) containerView.findViewById(R.id.layout);
    }
}
