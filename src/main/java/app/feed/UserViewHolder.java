/*
 * Holds a user row and its name, follow label and avatar views, found by id once at construction
 * so each bind can reuse them without further lookups.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.views.AvatarView;

public final class UserViewHolder extends RecyclerView.ViewHolder {

    public final View view;
    public final TextView nameView;
    public final TextView followView;
    public final AvatarView avatarView;

    public UserViewHolder(final View view) {
        super(view);
        this.view = view;
        nameView = view.findViewById(R.id.name1);
        followView = view.findViewById(R.id.follow);
        avatarView = view.findViewById(R.id.profile_pic);
    }
}
