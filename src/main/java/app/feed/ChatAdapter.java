/*
 * Binds a list of chat messages to RecyclerView rows of three kinds: messages whose sender matches
 * the signed-in user id, messages from anyone else, and null entries that show a progress layout.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills in text or a Picasso-loaded image, the time and a date label. By kind, it
 * then adds either a read mark or the sender's name and avatar. The list passed to the constructor
 * is kept by reference in a public field and read on every call, so callers that change it must
 * notify the adapter.
 */
package app.feed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.views.AvatarView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiUrls;
import app.network.UserSession;
import app.model.ChatMessage2;
import app.ui.StringUtils;
import app.util.AppUtils;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ChatMessage2> messages;

    public ChatAdapter(ArrayList<ChatMessage2> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int i) {
        int i2;
        // A null entry gives type 10, the loading row. Otherwise the sender is compared with the
        // session user id, ignoring case: a match gives 1 (own message) and anything else gives 2.
        if (this.messages.get(i) == null) {
            i2 = 10;
        } else {
            i2 = messages.get(i).sender.equalsIgnoreCase(UserSession.getUserId()) ? 1 : 2;
        }
        return i2;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatMessage2 currentMessage2 = messages.get(i);
        ChatMessage2 nextMessage2 = null;
        // nextMessage2 stays null at the last position, and also when the next entry is a loading
        // placeholder; both cases make the date label show below.
        if (messages.size() > i + 1) {
            nextMessage2 = messages.get(i + 1);
        }
        ImageView imageView;
        // Loading rows (type 10) fail both checks and return at the end of this block, so the null
        // message is never read.
        if (viewHolder.getItemViewType() != 1) {
            if (viewHolder.getItemViewType() == 2) {
                ChatOtherViewHolder frViewHolder = (ChatOtherViewHolder) viewHolder;
                // Only the types text and image (any case) are rendered; any other type shows a
                // prompt to update the app. Every branch sets the visibility of both the image and
                // the text, because a recycled holder keeps the state of the message it showed
                // before.
                if (currentMessage2.messageType.equalsIgnoreCase("text")) {
                    frViewHolder.messageText.setText(currentMessage2.messageValue);
                    frViewHolder.image.setVisibility(View.GONE);
                    frViewHolder.messageText.setVisibility(View.VISIBLE);
                } else if (currentMessage2.messageType.equalsIgnoreCase("image")) {
                    frViewHolder.image.setVisibility(View.VISIBLE);
                    frViewHolder.messageText.setVisibility(View.GONE);
                    Picasso.get().load(currentMessage2.messageValue).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(frViewHolder.image);
                } else {
                    frViewHolder.image.setVisibility(View.GONE);
                    frViewHolder.messageText.setVisibility(View.VISIBLE);
                    frViewHolder.messageText.setText(R.string.please_update_to_view_this_message);
                }
                frViewHolder.messageText.setLinkTextColor(Color.parseColor("#ffffff"));
                // The date label shows only when the next list entry is missing or formats to a
                // different date. With two same-day messages at positions 0 and 1, position 0
                // hides it and position 1 shows it, so each run of one day carries the label once,
                // on its last entry.
                if (nextMessage2 == null || !AppUtils.formatDate(currentMessage2.time).equalsIgnoreCase(AppUtils.formatDate(nextMessage2.time))) {
                    frViewHolder.date.setVisibility(View.VISIBLE);
                    frViewHolder.date.setText(AppUtils.formatDate(currentMessage2.time));
                } else {
                    frViewHolder.date.setVisibility(View.GONE);
                }
                frViewHolder.timestamp.setText(AppUtils.formatTime(currentMessage2.time));
                frViewHolder.userName.setText(currentMessage2.senderName);
                // A null or empty profile path passes the name with an empty image string; only a
                // non-empty path is joined to the image base URL.
                if (currentMessage2.senderProfile == null || currentMessage2.senderProfile.isEmpty()) {
                    AvatarView frAvatar = frViewHolder.avatar;
                    frAvatar.setAvatar(currentMessage2.senderName, "");
                    return;
                }
                AvatarView frAvatar = frViewHolder.avatar;
                frAvatar.setAvatar(currentMessage2.senderName, ApiUrls.IMAGE_BASE_URL + currentMessage2.senderProfile);
                return;
            }
            return;
        }
        // Own messages go through the same text, image and date steps as other senders' messages,
        // but show no name or avatar and add a read mark instead.
        ChatMeViewHolder holder = (ChatMeViewHolder) viewHolder;
        String type = currentMessage2.messageType;
        if (type.equalsIgnoreCase("text")) {
            holder.messageText.setText(currentMessage2.messageValue);
            imageView = holder.image;
            imageView.setVisibility(View.GONE);
            holder.messageText.setVisibility(View.VISIBLE);
        } else if (currentMessage2.messageType.equalsIgnoreCase("image")) {
            imageView = holder.image;
            imageView.setVisibility(View.VISIBLE);
            holder.messageText.setVisibility(View.GONE);
            Picasso.get().load(currentMessage2.messageValue).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(imageView);
        } else {
            imageView = holder.image;
            imageView.setVisibility(View.GONE);
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setText(R.string.please_update_to_view_this_message);
        }
        holder.messageText.setLinkTextColor(Color.parseColor("#ffffff"));
        holder.timestamp.setText(AppUtils.formatTime(currentMessage2.time));
        if (nextMessage2 == null || !AppUtils.formatDate(currentMessage2.time).equalsIgnoreCase(AppUtils.formatDate(nextMessage2.time))) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(AppUtils.formatDate(currentMessage2.time));
        } else {
            holder.date.setVisibility(View.GONE);
        }
        // The read mark shows only when readStatus is exactly 1; any other value hides it, which
        // also clears a mark left on a recycled row.
        if (currentMessage2.readStatus == 1) {// is read
            holder.readIcon.setVisibility(View.VISIBLE);
        } else {
            holder.readIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 gets the own-message layout, type 2 the other-sender layout, and type 10 a
        // progress layout wrapped in ChatOtherViewHolder, which onBindViewHolder never fills for
        // that type.
        if (i == 1) {
            return new ChatMeViewHolder(StringUtils.inflate(viewGroup, R.layout.item_chat_me, viewGroup, false));
        }
        if (i == 2) {
            return new ChatOtherViewHolder(StringUtils.inflate(viewGroup, R.layout.item_chat_other, viewGroup, false));
        }
        if (i == 10) {
            return new ChatOtherViewHolder(StringUtils.inflate(viewGroup, R.layout.loading_progress, viewGroup, false));
        }
        // getItemViewType only returns 1, 2 or 10, so this return is not reached for the types
        // this adapter produces.
        return null;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
