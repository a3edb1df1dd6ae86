/*
 * Caches the avatar, name and invite views of one inflated invite row, so binding code fills them
 * without repeated lookups. Its own itemView field hides the inherited field of the same name and
 * holds the same view.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class InviteViewHolder extends RecyclerView.ViewHolder {
    public final CircleImageView profileIcon;
    public final TextView name;
    public final TextView invite;
    public final View itemView;

    public InviteViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.name = (TextView) view.findViewById(R.id.name1);
        this.invite = (TextView) this.itemView.findViewById(R.id.invite);
        this.profileIcon = (CircleImageView) this.itemView.findViewById(R.id.profile_icon1);
    }
}
