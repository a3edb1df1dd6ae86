// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder as the shrinker inlined it
// (App sets its fields directly); build() hands every value set to the real library's Builder.
package images;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

/**
 * Passes to the library's Builder only the values that were set, so the rest keep its defaults;
 * unlike that Builder, which throws on a disk cache size of zero or less, this stub skips such a
 * size, and any order but 2 gives FIFO.
 */
public final class LoaderConfigBuilder {
    public final Context context;
    public Executor taskExecutor;
    public Executor taskExecutorForCachedImages;
    public int threadPriority = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY;
    public boolean denyCacheImageMultipleSizesInMemory;
    public DiskCache diskCache;
    public FileNameGenerator diskCacheFileNameGenerator;
    public long diskCacheSize;
    /** The queue order as the shrinker stores the enum: 1 = FIFO, 2 = LIFO. */
    public int tasksProcessingOrder = 1;
    public boolean writeLogs;

    public LoaderConfigBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public ImageLoaderConfiguration build() {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        if (taskExecutor != null) {
            builder.taskExecutor(taskExecutor);
        }
        if (taskExecutorForCachedImages != null) {
            builder.taskExecutorForCachedImages(taskExecutorForCachedImages);
        }
        builder.threadPriority(threadPriority);
        if (denyCacheImageMultipleSizesInMemory) {
            builder.denyCacheImageMultipleSizesInMemory();
        }
        if (diskCache != null) {
            builder.diskCache(diskCache);
        }
        if (diskCacheFileNameGenerator != null) {
            builder.diskCacheFileNameGenerator(diskCacheFileNameGenerator);
        }
        if (diskCacheSize > 0) {
            builder.diskCacheSize((int) diskCacheSize);
        }
        builder.tasksProcessingOrder(tasksProcessingOrder == 2 ? QueueProcessingType.LIFO : QueueProcessingType.FIFO);
        if (writeLogs) {
            builder.writeDebugLogs();
        }
        return builder.build();
    }
}
