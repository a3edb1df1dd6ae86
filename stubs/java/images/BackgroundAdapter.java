// Stand-in for Universal Image Loader's ImageLoader singleton as the shrinker inlined
// ImageLoader.getInstance() into App (a static instance App creates); it wraps the real ImageLoader.
package images;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class BackgroundAdapter {
    public static volatile BackgroundAdapter instance;

    public final ImageLoader loader = ImageLoader.getInstance();

    /** Configures the loader once; later calls keep the first configuration (the library logs a warning). */
    public synchronized void init(ImageLoaderConfiguration configuration) {
        loader.init(configuration);
    }
}
