package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the pictures a new post uploads (NewPostRequest). The composer creates the one shared
 * loader before its first use; loadBitmap decodes a picked image from its content Uri.
 */
public final class BitmapLoader {
    public static BitmapLoader instance;

    /** The values the composer creates the loader with (10 and 0); decoding does not read them. */
    public final int capacity;
    public final int mode;

    public BitmapLoader(int capacity, int mode) {
        this.capacity = capacity;
        this.mode = mode;
    }

    /** The image at uri, decoded in full; IOException when it can't be opened or decoded. */
    public static Bitmap loadBitmap(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            return bitmap;
        }
    }
}
