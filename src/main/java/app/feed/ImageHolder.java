/*
 * Keeps the row root and its imageView child; MenuAdapter's type 0 rows set the image resource and
 * the click listener through it.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView image;

    public ImageHolder(View root) {
        super(root);
        this.root = root;
        this.image = (ImageView) root.findViewById(R.id.imageView);
    }
}
