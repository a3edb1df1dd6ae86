/*
 * Declares the storage behind an LRU bitmap pool: lookup, insertion, eviction of the last entry,
 * plus size and key reporting.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface LruPoolStrategy {
	public Bitmap get(int width, int height, Bitmap.Config config);

	public String getKey(int width, int height, Bitmap.Config config);

	public int getSize(Bitmap bitmap);

	public String logBitmap(Bitmap bitmap);

	public void put(Bitmap bitmap);

	public Bitmap removeLast();
}
