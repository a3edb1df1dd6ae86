// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; it works
// with the loader and fetcher stand-ins in loader/ and fetcher/.
// Reads a local Uri through a ContentResolver: kind 0 as a file descriptor, any other kind as a
// stream.
package app.fetch;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;

public final class ContentFetcher implements Fetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;
    private Closeable opened;

    public ContentFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Object loadData() throws IOException {
        if (kind == 0) {
            android.os.ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r");
            opened = descriptor;
            return descriptor;
        }
        opened = resolver.openInputStream(uri);
        return opened;
    }

    @Override
    public void cleanup() {
        try {
            if (opened != null) {
                opened.close();
            }
        } catch (IOException ignored) {
        }
    }
}
