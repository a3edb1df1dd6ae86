/*
 * Holds one friend-request row: the name, a circular profile icon, and accept and delete image
 * buttons. Each view is looked up by id once in the constructor so that the adapter can bind data
 * and attach click listeners.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FriendRequestViewHolder extends RecyclerView.ViewHolder
{
    public final ImageView acceptButton;
    public final ImageView deleteButton;
    public final TextView name;
    public final CircleImageView profileIcon;
    /**
     * This field hides the inherited ViewHolder.itemView but is set to the same view.
     */
    public final View itemView;

    public FriendRequestViewHolder(View paramView)
    {
        super(paramView);
        itemView = paramView;
        this.name = ((TextView)paramView.findViewById(R.id.name1));
        this.acceptButton = ((ImageView)paramView.findViewById(R.id.accept));
        this.deleteButton = ((ImageView)paramView.findViewById(R.id.delete));
        this.profileIcon = ((CircleImageView)paramView.findViewById(R.id.profile_icon1));
    }
}
