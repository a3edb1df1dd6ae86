/*
 * Keeps a row's root, its name TextView and its picture ImageView. All are found by id once when
 * the holder is created, so binding does not search the view tree again.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class NamePictureHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final TextView name;
    public final ImageView picture;

    public NamePictureHolder(View root) {
        super(root);
        this.root = root;
        this.name = (TextView) root.findViewById(R.id.name);
        this.picture = (ImageView) root.findViewById(R.id.picture);
        LinearLayout layout = (LinearLayout) root.findViewById(R.id.layout);
    }
}
