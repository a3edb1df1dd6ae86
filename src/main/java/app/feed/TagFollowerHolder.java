/*
 * Keeps a tag-follower row's name, round profile icon and tag toggle image. FeedAdapter fills
 * these for its person rows and puts the position on the tag view.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TagFollowerHolder extends RecyclerView.ViewHolder {
    public final CircleImageView profileIcon;
    public final View root;
    public final ImageView tag;
    public final TextView name;

    public TagFollowerHolder(View view) {
        super(view);
        this.root = view;
        this.name = (TextView) view.findViewById(R.id.name1);
        this.tag = (ImageView) view.findViewById(R.id.tag);
        this.profileIcon = (CircleImageView) view.findViewById(R.id.profile_icon1);
    }
}
