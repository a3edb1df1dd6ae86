/*
 * Caches the name, count, message, time and avatar views of one list row, each found by id once
 * when the holder is created.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import com.zendavo.R;
import com.zendavo.views.AvatarView;

public final class ConversationViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final View itemView;

    public final TextView nameView;
    public final TextView countView;

    public final TextView messageView;
    public final TextView timeView;
    public final AvatarView avatarView;

    public ConversationViewHolder(View containerView) {
        super(containerView);
        // This field hides the inherited itemView; both refer to the same container view.
        itemView = containerView;
        nameView = (TextView) containerView.findViewById(R.id.name);
        countView = (TextView) containerView.findViewById(R.id.count);
        messageView = (TextView) containerView.findViewById(R.id.message);
        timeView = (TextView) containerView.findViewById(R.id.time);
        avatarView = (AvatarView) containerView.findViewById(R.id.profile_pic);
    }
}
