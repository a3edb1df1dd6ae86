package app.color;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.util.Size;

import java.io.File;
import java.io.IOException;

/**
 * Thumbnail of a picked video for the post composer's preview (Android Q and later).
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    public static Bitmap createVideoThumbnail(File file, Size size) throws IOException {
        return ThumbnailUtils.createVideoThumbnail(file, size, null);
    }
}
