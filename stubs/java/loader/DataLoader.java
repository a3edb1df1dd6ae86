// Stand-in for Glide's model loader (com.bumptech.glide.load.model.ModelLoader, here under the
// name the app's code calls, without sizes and options): says whether it handles a model and makes
// the fetcher for it.
package loader;

import fetcher.DataFetcher;

public interface DataLoader {
    boolean handles(Object model);

    DataFetcher buildFetcher(Object model);
}
