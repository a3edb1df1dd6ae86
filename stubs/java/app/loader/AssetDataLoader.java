// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; it works
// with the loader and fetcher stand-ins in loader/ and fetcher/.
// Loads "file:///android_asset/..." Uris with the fetchers its factory makes (as loader.AssetLoader).
package app.loader;

import android.content.res.AssetManager;

import loader.AssetLoader;

public final class AssetDataLoader extends AssetLoader {
    public AssetDataLoader(AssetManager assetManager, AssetStreamFactory factory) {
        super(assetManager, factory::openAssetFile);
    }
}
