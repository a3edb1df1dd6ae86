// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// Makes the fetcher of an asset file.
package app.loader;

import android.content.res.AssetManager;

import fetcher.AssetFetcher;

public interface AssetStreamFactory {
    AssetFetcher openAssetFile(AssetManager assetManager, String filename);
}
