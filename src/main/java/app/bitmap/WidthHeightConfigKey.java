/*
 * Hash key combining width, height and Bitmap.Config so a pooled bitmap can be found by exact
 * dimensions and format. It is created by a BackgroundAdapter of type 0 and handed back to that
 * adapter by offer.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.t_2;

public final class WidthHeightConfigKey implements Key {
	public Bitmap.Config config;
	public int height;
	public final BackgroundAdapter pool;
	public int width;

	@Override
	public final boolean equals(Object object) {
		if (object instanceof WidthHeightConfigKey) {
			WidthHeightConfigKey other = (WidthHeightConfigKey) object;
			// Bitmap.Config is an enum, so the reference comparison matches equals, and two null
			// configs count as equal.
			if (this.width == other.width && this.height == other.height && this.config == other.config) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int result = this.width;
		// Example: width 2, height 3 and a null config give (2*31+3)*31 = 65*31 = 2015.
		return (
			(
				(
					(
						(
							(0 + result)
							* 31
						)
						+ this.height
					)
					* 31
				)
				+ (
					this.config != null
					? ((Object) this.config).hashCode()
					: 0
				)
			)
		);
	}

	@Override
	public final void offer() {
		this.pool.release(this);
	}

	@Override
	public final String toString() {
		return t_2.o(this.width, this.height, this.config);
	}

	public WidthHeightConfigKey(BackgroundAdapter bitmapPool) {
		this.pool = bitmapPool;
	}

}
