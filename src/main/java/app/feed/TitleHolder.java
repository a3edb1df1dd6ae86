/*
 * Keeps a row's root and its title1 TextView, both found once by id when the holder is created.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final TextView title;

    public TitleHolder(View root) {
        super(root);
        this.root = root;
        this.title = (TextView) root.findViewById(R.id.title1);
        ImageView button = (ImageView) root.findViewById(R.id.btn);
    }
}
