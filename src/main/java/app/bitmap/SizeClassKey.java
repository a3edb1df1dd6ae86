/*
 * Hash key that pairs an integer size with a Class and compares them by value, so equal pairs land
 * in the same map slot. Keys come from a BackgroundAdapter and go back to it through offer.
 */
package app.bitmap;

public final class SizeClassKey implements Key {
	public int size;
	public Class type;
	public final BackgroundAdapter pool;

	@Override
	public final boolean equals(Object object) {
		if (object instanceof SizeClassKey) {
			SizeClassKey other = (SizeClassKey) object;
			// Class objects are compared by reference, which for Class is the same as equals.
			if (this.size == other.size && this.type == other.type) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int result = this.size;
		// Example: size 4 with a null type gives 4*31+0 = 124.
		return (
			(
				(0 + result) * 31
			)
			+ (
				this.type != null
				? ((Object) this.type).hashCode()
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
		// No separator comes before array=, so size 4 prints as Key{size=4array=...}.
		StringBuilder newSb = new StringBuilder("Key{size=");
		int size = this.size;
		StringBuilder Sections = newSb.append(size).append("array=");
		Class typ = this.type;
		Sections.append(typ).append("}");
		return Sections.toString();
	}

	public SizeClassKey(BackgroundAdapter bitmapPool) {
		this.pool = bitmapPool;
	}

}
