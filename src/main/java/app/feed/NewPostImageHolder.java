/*
 * Holds one post-image row's picture and remove icon. Its itemView field hides the inherited one
 * and holds the same view. MultiTypeAdapter fills image and hides removeImage.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class NewPostImageHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final ImageView image;
    public final ImageView removeImage;

    public NewPostImageHolder(View view) {
        super(view);
        this.itemView = view;
        this.image = (ImageView) view.findViewById(R.id.image);
        this.removeImage = (ImageView) view.findViewById(R.id.remove_image);
    }
}
