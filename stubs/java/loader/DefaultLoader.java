// Stand-in for Glide's UriLoader (here under the name the app's code calls): loads content, file
// and android.resource Uris through its factory.
package loader;

import android.net.Uri;

import fetcher.DataFetcher;
import fetcher.UriFetcherFactory;

public class DefaultLoader implements DataLoader {
    private final UriFetcherFactory factory;

    public DefaultLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        String scheme = ((Uri) model).getScheme();
        return "content".equals(scheme) || "file".equals(scheme) || "android.resource".equals(scheme);
    }

    @Override
    public DataFetcher buildFetcher(Object model) {
        return factory.createUriLoader((Uri) model);
    }
}
