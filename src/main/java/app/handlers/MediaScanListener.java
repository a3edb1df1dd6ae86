package app.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Told when the media scanner has added a saved file, so gallery apps list it. Kind 0 (a saved
 * image) only logs where it went.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public MediaScanListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
