/*
 * Caches the text, time, avatar and layout views of one list row, each looked up by id once when
 * the holder is created so binding code can reach them directly.
 */
package app.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavo.R;
import com.zendavo.views.AvatarView;

public final class AvatarViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final View itemView;

    public final TextView textView;

    public final TextView timeView;

    public final AvatarView avatarView;
    
    public final LinearLayout layoutView;

    public AvatarViewHolder(View containerView) {
        super(containerView);
        // This field hides the inherited itemView; assigning the same container keeps both names
        // on one view.
        itemView = containerView;
        textView = (TextView) containerView.findViewById(R.id.text);
        timeView = (TextView) containerView.findViewById(R.id.time);
        avatarView = (AvatarView) containerView.findViewById(R.id.profile_pic);
        layoutView = (LinearLayout) containerView.findViewById(R.id.layout);
    }
}
