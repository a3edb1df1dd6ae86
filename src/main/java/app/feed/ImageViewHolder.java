/*
 * Keeps a row view and the image, remove and crop image views found in it by ID, so binding code
 * reaches them through final fields without further lookups.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final View root;
    public final ImageView removeImage;
    public final ImageView cropImage;

    public ImageViewHolder(View v) {
        super(v);
        this.root = v;
        image = (ImageView) root.findViewById(R.id.image);
        removeImage = (ImageView) root.findViewById(R.id.remove_image);
        cropImage = (ImageView) root.findViewById(R.id.crop_image);

    }

}
