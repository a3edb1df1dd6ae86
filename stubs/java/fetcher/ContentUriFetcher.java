// Stand-in for Glide's local-Uri stream fetcher (StreamLocalUriFetcher, here under the name the
// app's code calls): reads a content/file/resource Uri through the ContentResolver.
package fetcher;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ContentUriFetcher implements DataFetcher {
    private final ContentResolver resolver;
    private final Uri uri;
    private InputStream stream;

    public ContentUriFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public Object loadData() throws IOException {
        stream = resolver.openInputStream(uri);
        return stream;
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
    }
}
