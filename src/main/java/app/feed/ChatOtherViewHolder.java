/*
 * Caches the views of a chat row built from the "_other" layout ids: message text, time, date,
 * sender name, image and an AvatarView, looked up once so the adapter can fill them on each reuse.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.views.AvatarView;

public final class ChatOtherViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final TextView timestamp;
    public final AvatarView avatar;
    public final TextView userName, date;
    public final ImageView image;

    public ChatOtherViewHolder(View view) {
        super(view);
        messageText = view.findViewById(R.id.text_gchat_message_other);
        timestamp = view.findViewById(R.id.text_gchat_timestamp_other);
        date = view.findViewById(R.id.text_gchat_date_other);
        userName = view.findViewById(R.id.text_gchat_user_other);
        // R.id.image is the same id ChatMeViewHolder uses, so both row kinds expose their picture
        // under one name.
        image = view.findViewById(R.id.image);
        avatar = view.findViewById(R.id.image_gchat_profile_other);
    }
}
