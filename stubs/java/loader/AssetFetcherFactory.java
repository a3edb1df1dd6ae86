// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (here under the name the app's code
// calls): makes the fetcher for one asset path.
package loader;

import android.content.res.AssetManager;

import fetcher.AssetFetcher;

public interface AssetFetcherFactory {
    AssetFetcher buildAssetFetcher(AssetManager manager, String path);
}
