// Stand-in for Glide's asset-path fetchers (StreamAssetPathFetcher and
// FileDescriptorAssetPathFetcher merged, here under the name the app's code calls): kind 0 opens
// the asset as a file descriptor, any other kind as a stream.
package fetcher;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.IOException;

public class AssetFetcher implements DataFetcher {
    private final AssetManager assetManager;
    private final String path;
    private final int kind;
    private Closeable opened;

    public AssetFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object loadData() throws IOException {
        if (kind == 0) {
            AssetFileDescriptor descriptor = assetManager.openFd(path);
            opened = descriptor;
            return descriptor.getParcelFileDescriptor();
        }
        opened = assetManager.open(path);
        return opened;
    }

    @Override
    public void cleanup() {
        try {
            if (opened != null) {
                opened.close();
            }
        } catch (IOException ignored) {
        }
    }
}
