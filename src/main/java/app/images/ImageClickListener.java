package app.images;

import android.widget.ImageView;

/** Told when an image of a post's image grid is tapped; the view's tag holds the item position. */
public interface ImageClickListener {
    void onImageClick(ImageView imageView);
}
