/*
 * Caches the name text, picture, check mark and container layout of a contact row, looked up by id
 * once when the holder is built, so later binds need no further tree searches.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class ContactViewHolder extends RecyclerView.ViewHolder {

    public final View view;
    public final TextView nameView;
    public final ImageView pictureView;
    public final ImageView checkView;
    public final LinearLayout layoutView;

    public ContactViewHolder(final View view) {
        super(view);

        this.view = view;

        nameView = view.findViewById(R.id.name);
        pictureView = view.findViewById(R.id.picture);
        checkView = view.findViewById(R.id.check);
        layoutView = view.findViewById(R.id.layout);
    }
}
