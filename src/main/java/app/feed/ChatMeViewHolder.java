/*
 * Caches the views of a chat row built from the "_me" layout ids, plus the image and read icon, so
 * binding code can fill them without searching again.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class ChatMeViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final TextView timestamp, date;
    public final ImageView readIcon;
    public final ImageView image;

    public ChatMeViewHolder(View view) {
        super(view);
        messageText = view.findViewById(R.id.text_gchat_message_me);
        timestamp = view.findViewById(R.id.text_gchat_timestamp_me);
        date = view.findViewById(R.id.text_gchat_date_me);
        image = view.findViewById(R.id.image);
        // findViewById returns null when the inflated layout has no read_icon, so callers must
        // match this holder to a layout that has one.
        readIcon = view.findViewById(R.id.read_icon);
    }
}
