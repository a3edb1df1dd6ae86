// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; it works
// with the loader and fetcher stand-ins in loader/ and fetcher/.
// Loads content, file and resource Uris with the fetchers its factory makes (as loader.DefaultLoader).
package app.loader;

import loader.DefaultLoader;

public final class UriDataLoader extends DefaultLoader {
    public UriDataLoader(UriStreamFactory factory) {
        super(factory::createCursorLoader);
    }
}
