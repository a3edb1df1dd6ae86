// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; it works
// with the loader and fetcher stand-ins in loader/ and fetcher/.
// Loads local Uris with the fetchers of a factory that makes them from a Uri (h3.f0_2, for example
// a TaskDispatcher); kind picks the data type.
package app.loader;

import android.net.Uri;

import fetcher.DataFetcher;
import loader.DataLoader;

public final class DispatcherDataLoader implements DataLoader {
    public final h3.f0_2 factory;
    public final int kind;

    public DispatcherDataLoader(h3.f0_2 factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Uri;
    }

    @Override
    public DataFetcher buildFetcher(Object model) {
        return factory.a((Uri) model);
    }
}
