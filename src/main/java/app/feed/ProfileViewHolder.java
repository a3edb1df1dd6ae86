/*
 * Holds the name, delete icon and circular profile image views of one profile row.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView nameView;
    public final ImageView deleteIcon;
    public final CircleImageView profileIcon;

    public ProfileViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // Lookups return null for IDs absent from the inflated layout, which leaves the matching
        // field null.
        nameView = (TextView) rootView.findViewById(R.id.name1);
        deleteIcon = (ImageView) rootView.findViewById(R.id.delete);
        profileIcon = (CircleImageView) rootView.findViewById(R.id.profile_icon1);
    }
}
