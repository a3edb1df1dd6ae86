/*
 * Wraps one non-null object as a Glide cache key. Equality and hashing go to the wrapped object,
 * and the disk cache digest is fed from its toString text.
 */
package app.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here, so equals, hashCode and toString can use object without a null
        // check.
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with the same toString text feed the same bytes to the digest, even when
        // equals says they differ.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    public int hashCode() {
        return this.object.hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ObjectKey{object=");
        stringBuilder.append(this.object);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
