// Stand-in for Glide's AssetUriLoader (here under the name the app's code calls): loads
// "file:///android_asset/..." Uris from the app's assets.
package loader;

import android.content.res.AssetManager;
import android.net.Uri;

import fetcher.DataFetcher;

public class AssetLoader implements DataLoader {
    private static final String PREFIX = "file:///android_asset/";
    private final AssetManager assetManager;
    private final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Uri && model.toString().startsWith(PREFIX);
    }

    @Override
    public DataFetcher buildFetcher(Object model) {
        return factory.buildAssetFetcher(assetManager, model.toString().substring(PREFIX.length()));
    }
}
