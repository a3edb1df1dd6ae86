/*
 * Caches the views of a profile row: name and type texts plus an avatar view. Each is found by id
 * once, when the holder is built. The row root is also kept in this class's own itemView field.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.views.AvatarView;

public final class ProfileViewHolder2 extends RecyclerView.ViewHolder {

	public final TextView nameText;
	public final TextView typeText;
	public final AvatarView profilePic;
    public final View itemView;

	public ProfileViewHolder2(View view) {
		super(view);
		itemView = view;
		nameText = view.findViewById(R.id.name1);
		typeText = view.findViewById(R.id.type);
		profilePic = view.findViewById(R.id.profile_pic);
	}
}
