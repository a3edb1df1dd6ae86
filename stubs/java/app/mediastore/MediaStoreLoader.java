// Stand-in for Glide's QMediaStoreUriLoader (here under the name app.shell.ReceiverBinding calls):
// on Android 10 and later loads MediaStore Uris, through the file loader when the app still has
// legacy external storage (by the file's path), else through the Uri loader.
package app.mediastore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.loader.Loader;
import fetcher.DataFetcher;
import loader.DataLoader;

public final class MediaStoreLoader implements Loader {
    private final Context context;
    private final DataLoader fileDelegate;
    private final DataLoader uriDelegate;
    /**
     * The data class is stored but never read in this stub, unlike Glide, whose fetcher reports it
     * as its data class.
     */
    private final Class dataClass;

    public MediaStoreLoader(Context context, DataLoader fileDelegate, DataLoader uriDelegate, Class dataClass) {
        this.context = context.getApplicationContext();
        this.fileDelegate = fileDelegate;
        this.uriDelegate = uriDelegate;
        this.dataClass = dataClass;
    }

    @Override
    public boolean handles(Object model) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !(model instanceof Uri)) {
            return false;
        }
        Uri uri = (Uri) model;
        return "content".equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    @Override
    public DataFetcher buildFetcher(Object model) {
        Uri uri = (Uri) model;
        return new DataFetcher() {
            private DataFetcher delegate;

            @Override
            public Object loadData() throws IOException {
                if (Environment.isExternalStorageLegacy()) {
                    delegate = fileDelegate.buildFetcher(queryForFilePath(uri));
                } else if (context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    delegate = uriDelegate.buildFetcher(MediaStore.setRequireOriginal(uri));
                } else {
                    delegate = uriDelegate.buildFetcher(uri);
                }
                // A delegate that returns no fetcher makes this throw a NullPointerException in
                // this stub, unlike Glide, which throws an IllegalArgumentException naming the
                // Uri.
                return delegate.loadData();
            }

            @Override
            public void cleanup() {
                if (delegate != null) {
                    delegate.cleanup();
                }
            }
        };
    }

    private File queryForFilePath(Uri uri) throws FileNotFoundException {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        }
    }
}
