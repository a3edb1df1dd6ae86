package app.util;

import android.net.Uri;

/**
 * What the crop screen returned: the cropped image, or the error when cropping failed.
 */
public final class ImageResult {

    public final Uri uri;
    public final Exception error;

    public ImageResult(Uri uri, Exception error) {
        this.uri = uri;
        this.error = error;
    }
}
