package k2;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendavo.R;

import app.images.ImageClickListener;

/**
 * One image of an ImageCollectionView: a local Uri (a picked image) or a server address, and the
 * ImageView that shows it.
 */
public class ImageItem {

    public final Uri uri;
    public final String url;
    public final ImageView imageView;
    /** Told, with the image's view, when the image is tapped. */
    public ImageClickListener onLoaded;
    /** Kept for the caller that sets it; the grid itself never calls it. */
    public ImageClickListener onLoadFailed;

    public ImageItem(Context context, Uri uri) {
        this(context, uri, null);
    }

    public ImageItem(Context context, String url) {
        this(context, null, url);
    }

    public ImageItem(Context context, Uri uri, String url) {
        this.uri = uri;
        this.url = url;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(v -> {
            if (onLoaded != null) {
                onLoaded.onImageClick(imageView);
            }
        });
    }

    /** Starts loading the image into its view. */
    public void load() {
        Glide.with(imageView.getContext())
                .load(uri != null ? uri : url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }
}
