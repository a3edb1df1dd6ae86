// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; it works
// with the loader and fetcher stand-ins in loader/ and fetcher/.
// Reads a local Uri through a ContentResolver (as app.fetch.ContentFetcher): kind 0 as a file
// descriptor, any other kind as a stream.
package b3;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;

import app.fetch.ContentFetcher;

public final class a_2 implements e_2 {
    private final ContentFetcher fetcher;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        this.fetcher = new ContentFetcher(resolver, uri, kind);
    }

    @Override
    public Object loadData() throws IOException {
        return fetcher.loadData();
    }

    @Override
    public void cleanup() {
        fetcher.cleanup();
    }
}
