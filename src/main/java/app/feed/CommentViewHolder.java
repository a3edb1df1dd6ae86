/*
 * Holds the views of one comment row: user name, comment time, comment text and a circular user
 * photo. Each view is looked up by id once in the constructor so that binding code can set them
 * without searching again.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentViewHolder extends RecyclerView.ViewHolder
{
    /**
     * This field hides the inherited ViewHolder.itemView but is set to the same view.
     */
    public final View itemView;
    public final TextView userName;
    public final TextView commentTime;
    public final TextView comment;
    public final CircleImageView userPhoto;

    public CommentViewHolder(View paramView)
    {
        super(paramView);
        itemView = paramView;
        userName = (TextView)paramView.findViewById(R.id.tv_userName);
        commentTime = (TextView)paramView.findViewById(R.id.comment_time);
        comment = (TextView)paramView.findViewById(R.id.comment1);
        userPhoto = (CircleImageView)paramView.findViewById(R.id.userPhoto);
    }
}
