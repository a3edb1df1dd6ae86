/*
 * Hash key that pairs an integer size with a Bitmap.Config, and two keys are equal when both parts
 * match. Each instance belongs to the BackgroundAdapter that created it and returns there via
 * offer.
 */
package app.bitmap;

import android.graphics.Bitmap;

import u3.ObjectEquality;

public final class SizeConfigKey implements Key {
	public Bitmap.Config config;
	public int size;
	public final BackgroundAdapter pool;

	@Override
	public final boolean equals(Object object) {
		if (object instanceof SizeConfigKey) {
			SizeConfigKey other = (SizeConfigKey) object;
			if (this.size == other.size && ObjectEquality.equal(this.config, other.config)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int result = this.size;
		// Example: size 10 with a null config hashes to 10*31+0 = 310.
		return (
			(
				(0 + result) * 31
			)
			+ (
				this.config != null
				? ((Object) this.config).hashCode()
				: 0
			)
		);
	}

	@Override
	public final void offer() {
		this.pool.release(this);
	}

	@Override
	public final String toString() {
		// Formatting is delegated to BitmapKeyFormat with the same two fields.
		return BitmapKeyFormat.format(this.size, this.config);
	}

	public SizeConfigKey(BackgroundAdapter bitmapPool) {
		this.pool = bitmapPool;
	}

}
