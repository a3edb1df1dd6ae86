/*
 * Caches the subject, message, reply, divider and container views of one reply row so binding code
 * reads fields instead of searching the view tree.
 */
package app.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class ReplyViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView subjectView;
    public final LinearLayout layoutView;
    public final TextView messageView;
    public final TextView replyView;
    public final View dividerView;

    public ReplyViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        subjectView = (TextView) rootView.findViewById(R.id.subject);
        messageView = (TextView) rootView.findViewById(R.id.message);
        replyView = (TextView) rootView.findViewById(R.id.reply);
        // The divider is held as a plain View, so no cast is done and any view type with that ID
        // fits.
        dividerView = rootView.findViewById(R.id.divider);
        layoutView = (LinearLayout) rootView.findViewById(R.id.layout);
    }
}
