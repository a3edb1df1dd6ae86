package w3;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;

import java.io.File;

/**
 * File helpers of the post composer's video pick: the file path behind a picked Uri, the file's
 * size, and the size of its preview thumbnail.
 */
public final class FilePathUtils {

    private FilePathUtils() {
    }

    /**
     * A file Uri gives its path; a content Uri gives the media store's file path, or null when the
     * provider has none.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return column < 0 ? null : cursor.getString(column);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Size of the file in bytes; 0 when it does not exist. */
    public static long getFileSize(String path) {
        return new File(path).length();
    }

    /** The video's own width and height, or 512 x 384 when they can't be read. */
    public static Size getThumbnailSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (width != null && height != null) {
                return new Size(Integer.parseInt(width), Integer.parseInt(height));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new Size(512, 384);
    }
}
