/*
 * Declares a bitmap pool that hands out bitmaps by size and config, takes them back, and can be
 * cleared or trimmed.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapPool {
	void clearMemory();

	public Bitmap get(int i, int i0, Bitmap.Config config);

	public Bitmap getDirty(int i, int i0, Bitmap.Config config);

	void put(Bitmap bitmap);

	void trimMemory(int i);
}
